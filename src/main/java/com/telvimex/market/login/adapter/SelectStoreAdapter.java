/*
 * Shows a list of stores, each with its name, address and a checkbox, and keeps at most one store
 * selected. The selected index selectPos is shared by binding, clicks and the getters. A tap
 * stores the tapped row's position, reports it to the optional listener, and rebinds every row so
 * only that row stays checked. A list with exactly one store starts with it preselected; any other
 * size starts at -1, meaning nothing is selected, in which case getSelectStoreBean returns null.
 */
package com.telvimex.market.login.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.login.Bean.StoreItemBean;

import java.util.ArrayList;
import java.util.List;

public class SelectStoreAdapter extends RecyclerView.Adapter<SelectStoreAdapter.ViewHolder> {

    /**
     * Never null: it starts as an empty list, and the constructor replaces it only with a non-null
     * argument, which it keeps by reference instead of copying.
     */
    private List<StoreItemBean> data = new ArrayList<>();
    private Context context;
    /**
     * Index of the checked row, or -1 for none.
     */
    private int selectPos = -1;
    private onItemClickListener onItemClickListener;

    public SelectStoreAdapter(Context context, List<StoreItemBean> data) {
        this.context = context;
        if (data != null){
            this.data = data;
        }
        if (this.data != null && this.data.size() == 1){
            selectPos = 0;
        }else {
            selectPos = -1;
        }
    }

    /**
     * Replaces the held list's contents with the entries of list, so list must not be null. It
     * then applies the one-entry preselection rule again, dropping any earlier choice, and redraws
     * every row.
     */
    public void setData(List<StoreItemBean> list){
        data.clear();
        data.addAll(list);
        if (data != null && data.size() == 1){
            selectPos = 0;
        }else {
            selectPos = -1;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_select_store_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int pos) {
        if (holder == null || data == null){
            return;
        }
        // A position outside the list leaves the holder as it is.
        if (pos < 0 || pos >= data.size()){
            return;
        }
        StoreItemBean item = getItem(pos);
        if (item == null){
            return;
        }
        holder.storeName.setText(item.getStore_name());
        holder.storeAddress.setText(item.getAddress());
        if (selectPos == pos){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }

        // The listener keeps the position from bind time. Rebinding the whole list clears the
        // previous check: with row 2 checked, tapping row 0 sets selectPos to 0, and the redraw
        // unchecks row 2 and checks row 0. The outside listener is called before the redraw.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPos = pos;
                if (onItemClickListener != null){
                    onItemClickListener.onClick(pos);
                }
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns null when nothing is selected, because getItem rejects -1.
     */
    public StoreItemBean getSelectStoreBean(){
        return getItem(selectPos);
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Changes only the stored index; rows are not redrawn until the caller notifies the adapter.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Returns null for any index outside 0 to size-1 instead of throwing.
     */
    public StoreItemBean getItem(int position) {
        if (position < 0 || position >= data.size()) return null;
        if (data == null) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private TextView storeName;
        private TextView storeAddress;


        public ViewHolder(@NonNull View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkbox);
            storeName = view.findViewById(R.id.store_name);
            storeAddress = view.findViewById(R.id.store_address);
        }
    }

    /**
     * Receives the tapped row's position after selectPos has already been updated.
     */
    public interface onItemClickListener{
        void onClick(int pos);
    }

    public SelectStoreAdapter.onItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(SelectStoreAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
