package com.telvimex.market.common.widget.drag;

import android.support.v7.widget.RecyclerView;

/**
 * Asked by an adapter to start dragging a row, usually from a drag handle's touch.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
