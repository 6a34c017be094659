/*
 * Shows top-level categories in a RecyclerView whose rows are reordered by dragging a handle. A
 * press on the handle asks the OnStartDragListener to begin a drag. Each move step then arrives
 * through onItemMove, which shifts the entry inside the caller's list and tells the
 * OnItemMoveListener. The view holder grays a row when it is selected and clears the color
 * afterwards. A tap on a row passes its category and current position to the click listener.
 */
package com.telvimex.market.mine.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.telvimex.market.common.listener.OnItemClickListener;
import com.telvimex.market.common.widget.drag.ItemTouchHelperAdapter;
import com.telvimex.market.common.widget.drag.ItemTouchHelperViewHolder;
import com.telvimex.market.common.widget.drag.OnStartDragListener;
import com.telvimex.market.databinding.ItemCategoryBinding;
import com.telvimex.market.mine.bean.GoodsClassBean;

import java.util.List;

/**
 * Top-level categories, reordered by dragging the handle. Moves reorder entries in the caller's list.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * The caller's list, reordered in place by drags, so the caller sees the new order without
     * copying.
     */
    private List<GoodsClassBean> mData;
    private OnItemClickListener<GoodsClassBean> onItemClickListener;
    private OnStartDragListener onStartDragListener;
    private OnItemMoveListener onItemMoveListener;

    public CategoryAdapter(@NonNull List<GoodsClassBean> data) {
        mData = data;
    }

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        this.onStartDragListener = onStartDragListener;
    }

    public void setOnItemClickListener(OnItemClickListener<GoodsClassBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
        this.onItemMoveListener = onItemMoveListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsClassBean item = mData.get(position);
        // A bean without a category shows an empty name.
        holder.binding.tvCategoryName.setText(item.getCategory() == null ? "" : item.getCategory().getName());
        // A press on the handle starts the drag at once; the release still counts as a click.
        holder.binding.ivDrag.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (onStartDragListener != null) {
                        onStartDragListener.onStartDrag(holder);
                    }
                    // The down event is not consumed after the drag starts; every other action
                    // falls through to return true.
                    return false;
                case MotionEvent.ACTION_UP:
                    view.performClick();
                    break;
            }
            return true;
        });
        holder.binding.getRoot().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // Uses the layout position at tap time rather than the bound one, so after moves
                // the index matches where the row now sits. item is still the bean from the last
                // bind.
                onItemClickListener.onItemClick(view, item, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Remove-then-insert shifts the rows in between. With [A, B, C], moving 0 to 2 gives [B,
        // C, A], and moving 2 to 0 gives [C, A, B].
        mData.add(toPosition, mData.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        // Called on each move step, so one drag can notify several times.
        if (onItemMoveListener != null) {
            onItemMoveListener.onItemMove();
        }
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Signals only that the order changed; the listener reads the new order from its own list.
     */
    public interface OnItemMoveListener {
        void onItemMove();
    }

    /**
     * The gray background set by onItemSelected stays until onItemClear resets it to transparent.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        ItemCategoryBinding binding;

        ViewHolder(@NonNull ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onItemSelected() {
            binding.getRoot().setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
