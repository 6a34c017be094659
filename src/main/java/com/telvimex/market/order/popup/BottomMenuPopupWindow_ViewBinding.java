/*
 * Assigns the bottom menu popup's title, row container and cancel button to its fields by view id
 * when bound, failing if a view is missing or of another type. unbind clears those fields, and a
 * second unbind throws IllegalStateException.
 */
package com.telvimex.market.order.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.market.R;

public class BottomMenuPopupWindow_ViewBinding implements Unbinder {
  private BottomMenuPopupWindow target;

  @UiThread
  public BottomMenuPopupWindow_ViewBinding(BottomMenuPopupWindow target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuPopupWindow target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.itemLayout = null;
    target.cancelBtn = null;
  }
}
