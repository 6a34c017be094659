/*
 * Callback for list item taps and long presses, given the parent, the tapped view, its bound
 * object and its position.
 */
package com.telvimex.market.common.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T object, int position);
    boolean onItemLongClick(ViewGroup parent, View view, T object, int position);
}
