/*
 * Single-method callback invoked to signal that something was modified.
 */
package com.telvimex.market.common.listener;

public interface OnModifyListener {
    void onModify();
}
