package com.telvimex.market.common.widget.drag;

/**
 * Adapter side of SimpleItemTouchHelperCallback: told when a row is dragged over another or swiped
 * away.
 */
public interface ItemTouchHelperAdapter {

    /**
     * @return true if the row was moved to toPosition
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
