/*
 * Binds a list of MenuFuncInfo to grid cells showing each entry's icon resource and name, and
 * reports taps to one optional listener. The list is held by reference, so the grid shows changes
 * to it only after a notify call on the adapter.
 */
package com.telvimex.market.chart.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.mine.bean.MenuFuncInfo;

import java.util.ArrayList;

/**
 * Home-page function grid: one icon and name per entry.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {

    private Activity mActivity;
    private ArrayList<MenuFuncInfo> mData;
    private OnMenuItemClickListener listener;

    public HomeMenuAdapter(Activity activity, ArrayList<MenuFuncInfo> data) {
        mActivity = activity;
        mData = data;
    }

    public void setListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuFuncInfo item = mData.get(position);
        holder.menuImg.setImageResource(item.getIconRes());
        holder.menuText.setText(item.getName());
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps, and with none set the tap is dropped. The item is the one captured at bind, while
        // the position is looked up when tapped.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return mData == null ? 0 : mData.size();
    }

    public interface OnMenuItemClickListener {
        void onItemClick(MenuFuncInfo item, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView menuImg;
        TextView menuText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            menuImg = itemView.findViewById(R.id.menu_img);
            menuText = itemView.findViewById(R.id.menu_text);
        }
    }
}
