package com.telvimex.market.common.widget.drag;

/**
 * View holder side of SimpleItemTouchHelperCallback: told when its row is picked up and dropped.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
