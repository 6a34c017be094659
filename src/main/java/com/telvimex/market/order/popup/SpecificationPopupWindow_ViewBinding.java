// Generated code from Butter Knife (written by hand in its generated form; the processor is not run).
package com.telvimex.market.order.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.market.R;

/**
 * Binds the popup's views to the package-visible fields of SpecificationPopupWindow and routes its
 * four buttons to onViewClicked; unbind reverses all of it.
 */
public class SpecificationPopupWindow_ViewBinding implements Unbinder {
  private SpecificationPopupWindow target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener after the target's
   * fields are cleared.
   */
  private View viewClose;

  private View viewAddToCart;

  private View viewDecrease;

  private View viewIncrease;

  @UiThread
  public SpecificationPopupWindow_ViewBinding(final SpecificationPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = view;
    viewClose = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // a click, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, which must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_specification, "field 'mRecyclerView'", RecyclerView.class);
    target.foodPrice = Utils.findRequiredViewAsType(source, R.id.food_price, "field 'foodPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_to_cart, "field 'addToCart' and method 'onViewClicked'");
    // castView checks that the view is a Button and fails with the given description otherwise.
    target.addToCart = Utils.castView(view, R.id.add_to_cart, "field 'addToCart'", Button.class);
    viewAddToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decrease, "field 'decrease' and method 'onViewClicked'");
    target.decrease = Utils.castView(view, R.id.decrease, "field 'decrease'", Button.class);
    viewDecrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foodNum = Utils.findRequiredViewAsType(source, R.id.food_num, "field 'foodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.increase, "field 'increase' and method 'onViewClicked'");
    target.increase = Utils.castView(view, R.id.increase, "field 'increase'", Button.class);
    viewIncrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseNum = Utils.findRequiredViewAsType(source, R.id.choose_num, "field 'chooseNum'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationPopupWindow target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the popup's views while the popup object itself may live on.
    target.close = null;
    target.mRecyclerView = null;
    target.foodPrice = null;
    target.addToCart = null;
    target.decrease = null;
    target.foodNum = null;
    target.increase = null;
    target.chooseNum = null;

    // Removing the listeners drops their captured reference back to the target.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAddToCart.setOnClickListener(null);
    viewAddToCart = null;
    viewDecrease.setOnClickListener(null);
    viewDecrease = null;
    viewIncrease.setOnClickListener(null);
    viewIncrease = null;
  }
}
