/*
 * Plugs a RecyclerView's ItemTouchHelper into two app interfaces. Moves and swipes go to the
 * ItemTouchHelperAdapter, while pick-up and drop go to the view holder when it implements
 * ItemTouchHelperViewHolder. The switch is consulted on every call, so drag and swipe can be
 * turned on or off without building a new callback.
 */
package com.telvimex.market.common.widget.drag;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper callback that forwards moves and swipes to an ItemTouchHelperAdapter. Whether
 * long-press drag and swipe are on is asked from the DragSwipeSwitch.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public interface DragSwipeSwitch {

        boolean isLongPressDragEnabled();

        boolean isItemViewSwipeEnabled();
    }

    private final ItemTouchHelperAdapter adapter;
    private final DragSwipeSwitch dragSwipeSwitch;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, DragSwipeSwitch dragSwipeSwitch) {
        this.adapter = adapter;
        this.dragSwipeSwitch = dragSwipeSwitch;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragSwipeSwitch.isLongPressDragEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return dragSwipeSwitch.isItemViewSwipeEnabled();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Every row may be dragged up or down and swiped to either side; the switch decides
        // whether each gesture is active.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        // Rows only swap with rows of the same view type. Returning false leaves the dragged row
        // where it is.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state, drag or swipe, counts as picked up. The idle call that follows a
        // drop is left to clearView().
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after super has reset the view, once the interaction has ended.
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
