/*
 * Lists CookBookBean records in a RecyclerView through a data-bound row layout and passes taps on
 * the row's buttons back to the caller through four optional listener interfaces. The caller
 * registers listeners with the setters; a tap with no listener set does nothing. The grant button
 * dispatches to the enable or disable listener, chosen from the bean's status at the moment of the
 * tap.
 */
package com.telvimex.market.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvimex.market.common.config.Constants;
import com.telvimex.market.databinding.ItemCookBookListBinding;
import com.telvimex.market.mine.bean.CookBookBean;

import java.util.List;

public class CookBookListAdapter extends RecyclerView.Adapter<CookBookListAdapter.ViewHolder> {

    /**
     * Held by reference; the adapter never changes it, so the caller must notify the adapter after
     * changing it.
     */
    private List<CookBookBean> mData;

    /**
     * Each listener may stay null; every click handler checks before calling.
     */
    private OnModifyClickListener onModifyClickListener;
    private OnEnableClickListener onEnableClickListener;
    private OnDisableClickListener onDisableClickListener;
    private OnItemClickListener onItemClickListener;

    public CookBookListAdapter(@NonNull List<CookBookBean> list) {
        mData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemCookBookListBinding binding = ItemCookBookListBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final CookBookBean cookBookBean = mData.get(i);
        final ItemCookBookListBinding binding = viewHolder.binding;
        // Hands the bean to the layout's data binding, which fills the row's bound fields.
        binding.setItem(cookBookBean);
        // Status equal to COOK_BOOK_STATUS_ENABLE sends the bean to the disable listener; any
        // other status sends it to the enable listener. The status is read when the tap happens,
        // not when the row is bound.
        binding.tvGrant.setOnClickListener(view -> {
            if (cookBookBean.getStatus() == Constants.COOK_BOOK_STATUS_ENABLE) {
                if (onDisableClickListener != null) {
                    onDisableClickListener.onDisable(cookBookBean);
                }
            } else {
                if (onEnableClickListener != null) {
                    onEnableClickListener.onEnable(cookBookBean);
                }
            }
        });
        binding.tvModify.setOnClickListener(v -> {
            if (onModifyClickListener != null) {
                onModifyClickListener.onModify(cookBookBean);
            }
        });
        // The item listener is tied to the dish-count view only, not to the whole row.
        binding.tvDishesCount.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(cookBookBean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setOnModifyClickListener(OnModifyClickListener onModifyClickListener) {
        this.onModifyClickListener = onModifyClickListener;
    }

    public void setOnEnableClickListener(OnEnableClickListener onEnableClickListener) {
        this.onEnableClickListener = onEnableClickListener;
    }

    public void setOnDisableClickListener(OnDisableClickListener onDisableClickListener) {
        this.onDisableClickListener = onDisableClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemCookBookListBinding binding;

        public ViewHolder(@NonNull ItemCookBookListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The four callbacks each receive the bean of the row that was tapped.
     */
    public interface OnModifyClickListener {
        void onModify(CookBookBean cookBookBean);
    }

    public interface OnEnableClickListener {
        void onEnable(CookBookBean cookBookBean);
    }

    public interface OnDisableClickListener {
        void onDisable(CookBookBean cookBookBean);
    }

    public interface OnItemClickListener {
        void onItemClick(CookBookBean cookBookBean);
    }

}
