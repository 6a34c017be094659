/*
 * Shows bluetooth device entries in a RecyclerView, one row per BluetoothDeviceBean with its name,
 * MAC address and connection-state text. The adapter keeps the caller's list by reference, so the
 * caller changes that list and then notifies the adapter. A tap on a row hands its bean to the
 * optional click listener.
 */
package com.telvimex.market.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.mine.bean.BluetoothDeviceBean;

import java.util.List;

/**
 * Bonded Bluetooth devices: name, MAC address and connection label. Reads the caller's list.
 */
public class BluetoothListAdapter extends RecyclerView.Adapter<BluetoothListAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<BluetoothDeviceBean> mData;
    private OnItemClickListener onItemClickListener;

    public BluetoothListAdapter(List<BluetoothDeviceBean> data) {
        mData = data;
    }

    /**
     * Read at tap time, so a listener set after binding still receives clicks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BluetoothDeviceBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvMac.setText(bean.getMac());
        holder.tvConnectState.setText(bean.getConnState());
        // Replaced on every bind and captures the bean of that bind, so a recycled row reports the
        // device it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BluetoothDeviceBean element);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMac;
        TextView tvConnectState;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvMac = itemView.findViewById(R.id.tvMac);
            tvConnectState = itemView.findViewById(R.id.tvConnectState);
        }
    }
}
