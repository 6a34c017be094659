/*
 * Lists the dishes of a category in a RecyclerView, each row showing a Glide-loaded picture, the
 * name, and the price per unit. The delete button is the only click handled. It passes the dish at
 * the row's current position to the listener, which changes the list and notifies the adapter. The
 * list belongs to the caller and is read by reference.
 */
package com.telvimex.market.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.glide.GlideApp;
import com.telvimex.market.common.listener.OnItemClickListener;
import com.telvimex.market.mine.bean.ListGoodsBean;

import java.util.List;

/**
 * Dishes linked to a category. The delete button reports the row to the listener, which removes
 * it.
 */
public class CategoryDishListAdapter extends RecyclerView.Adapter<CategoryDishListAdapter.ViewHolder> {

    private List<ListGoodsBean> mData;
    private OnItemClickListener<ListGoodsBean> onItemClickListener;

    public CategoryDishListAdapter(List<ListGoodsBean> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener<ListGoodsBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dishes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListGoodsBean bean = mData.get(position);
        holder.tvName.setText(bean.getName());
        // Builds "¥ ", the show price, a slash, then the unit name, e.g. "¥ 12.00/bowl" for a show
        // price of 12.00 and the unit bowl.
        holder.tvMoney.setText("¥ " + bean.getShowPrice() + "/" + bean.getUnit_name());
        // One default drawable covers both the loading state and the failed state, so a row whose
        // picture cannot load still shows an image.
        GlideApp.with(holder.itemView.getContext())
                .load(bean.getPic())
                .placeholder(R.drawable.ic_menu_default)
                .error(R.drawable.ic_menu_default)
                .into(holder.iv);
        holder.ivDelete.setOnClickListener(v -> {
            // Read at click time because earlier deletes shift rows. NO_POSITION means the row is
            // being removed or is not laid out, and then the click is dropped.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, mData.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvName;
        TextView tvMoney;
        View ivDelete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }
}
