/*
 * Lists menu groups in a RecyclerView and lets the user reorder them by dragging a handle.
 * Pressing a row's handle asks the OnStartDragListener to start a drag. During the drag,
 * onItemMove is called through the ItemTouchHelperAdapter interface; it reorders the backing list,
 * updates the display and notifies the optional OnItemMoveListener. The ViewHolder highlights the
 * dragged row and clears the highlight when the drag ends. Row taps go to an optional
 * OnItemClickListener with the group and the row's current position.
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
import com.telvimex.market.mine.bean.MenuGroupListBean;

import java.util.List;

public class SndCategoryAdapter extends RecyclerView.Adapter<SndCategoryAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    private List<MenuGroupListBean> mData;
    private OnItemClickListener<MenuGroupListBean> onItemClickListener;
    /**
     * Called on every press of a drag handle without a null check, so it has to be set before rows
     * can be touched.
     */
    private OnStartDragListener onStartDragListener;
    /**
     * Optional. It is told after each move but gets no positions; the new order is in the list
     * passed to the constructor.
     */
    private OnItemMoveListener onItemMoveListener;

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        this.onStartDragListener = onStartDragListener;
    }

    public void setOnItemClickListener(OnItemClickListener<MenuGroupListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
        this.onItemMoveListener = onItemMoveListener;
    }

    /**
     * Reordering moves entries in this same list, so the caller's list changes too.
     */
    public SndCategoryAdapter(@NonNull List<MenuGroupListBean> data) {
        mData = data;
    }

    @NonNull
    @Override
    public SndCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCategoryBinding binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SndCategoryAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SndCategoryAdapter.ViewHolder holder, int position) {
        ItemCategoryBinding binding = holder.binding;
        // The list is read with no bounds or null checks, so position has to be valid.
        MenuGroupListBean item = this.getItem(position);

        binding.tvCategoryName.setText(item.getName());
        binding.ivDrag.setOnTouchListener((view, motionEvent) -> {
            // ACTION_DOWN starts the drag and returns false, leaving the press unconsumed.
            // ACTION_UP calls performClick, and every action other than down returns true.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //手指按下时
                    onStartDragListener.onStartDrag(holder);
                    return false;
                case MotionEvent.ACTION_UP:
                    view.performClick();
                    break;
            }
            return true;
        });
        binding.getRoot().setOnClickListener((view) -> {
            if (onItemClickListener != null) {
                // item is captured at bind and moves with its row, because notifyItemMoved does
                // not rebind. getLayoutPosition gives where that row sits after any drags, while
                // the bind-time position could be stale.
                onItemClickListener.onItemClick(view, item, holder.getLayoutPosition());
            }
        });
    }

    public MenuGroupListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves one entry the way notifyItemMoved does, so the list and the display keep the same
        // order even when a move spans several positions.
        mData.add(toPosition, mData.remove(fromPosition));
        // For example, moving from 0 to 2 in [A, B, C, D] removes A, which leaves [B, C, D], and
        // inserts it at 2, which gives [B, C, A, D]. That is the same order the display shows
        // after this notification.
        notifyItemMoved(fromPosition, toPosition);
        if (onItemMoveListener != null) {
            onItemMoveListener.onItemMove();
        }
        // Every move is reported as accepted.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    public interface OnItemMoveListener {
        void onItemMove();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        ItemCategoryBinding binding;

        public ViewHolder(@NonNull ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onItemSelected() {
            // Light gray marks the row being dragged until onItemClear resets it.
            binding.getRoot().setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // The row background is cleared when the drag ends.
            binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
