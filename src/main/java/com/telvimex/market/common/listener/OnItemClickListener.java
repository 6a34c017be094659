/*
 * Callback for a tapped list item, given its view, data and position.
 */
package com.telvimex.market.common.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T data, int position);
}
