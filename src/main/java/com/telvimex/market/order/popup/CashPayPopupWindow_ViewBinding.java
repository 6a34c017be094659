/*
 * Assigns the cash popup's six views to its fields by view id when bound, failing if any view is
 * missing or has another type. unbind nulls all six and rejects a second call with
 * IllegalStateException. The ok_btn view goes to the confirmBtn field, and ok_btn is the id
 * CashPayPopupWindow.onClick switches on for confirming.
 */
package com.telvimex.market.order.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.market.R;

public class CashPayPopupWindow_ViewBinding implements Unbinder {
  private CashPayPopupWindow target;

  @UiThread
  public CashPayPopupWindow_ViewBinding(CashPayPopupWindow target, View source) {
    // The target is kept only so that unbind can clear its fields later.
    this.target = target;

    target.cashText = Utils.findRequiredViewAsType(source, R.id.cash_text, "field 'cashText'", TextView.class);
    target.discountEdit = Utils.findRequiredViewAsType(source, R.id.discount_edit, "field 'discountEdit'", EditText.class);
    target.remainLabel = Utils.findRequiredViewAsType(source, R.id.remain_label, "field 'remainLabel'", TextView.class);
    target.remainPrice = Utils.findRequiredViewAsType(source, R.id.remain_price, "field 'remainPrice'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPayPopupWindow target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashText = null;
    target.discountEdit = null;
    target.remainLabel = null;
    target.remainPrice = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
  }
}
