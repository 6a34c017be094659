/*
 * Declares typed references to the views of the activity_printer_manager layout, plus two bindable
 * variables: an open flag and a click handler. It also offers static factories that either inflate
 * that layout or attach to a view that is already inflated, both through DataBindingUtil. A
 * concrete subclass passes the views to the constructor and implements both setters. The getters
 * here only read the protected fields that the subclass writes. Callers set the flag and the
 * handler, and the subclass turns them into visibility changes and click behavior on the views
 * declared below.
 */
package com.telvimex.market.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.mine.activity.PrinterListActivity;

public abstract class ActivityPrinterManagerBinding extends ViewDataBinding {

  /**
   * Every view field is final and handed in once by the subclass constructor, so each reference
   * stays fixed for the life of the binding and points into the one inflated layout.
   */
  @NonNull
  public final Group groupEmptyCook;

  @NonNull
  public final Group groupEmptySale;

  @NonNull
  public final RecyclerView rvPrinterForCook;

  @NonNull
  public final RecyclerView rvPrinterForSale;

  @NonNull
  public final Switch switcher;

  @NonNull
  public final CommonTitleView toolbar;

  @NonNull
  public final TextView tvAddCookPrinter;

  @NonNull
  public final TextView tvAddSalePrinter;

  @NonNull
  public final TextView tvEmptyCookPrinter;

  @NonNull
  public final TextView tvEmptySalePrinter;

  @NonNull
  public final TextView tvLabelPrinterForCook;

  @NonNull
  public final TextView tvLabelPrinterForSale;

  @NonNull
  public final TextView tvLabelPrinterSwitch;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final View vBg1;

  @NonNull
  public final View vBgEmptyCook;

  @NonNull
  public final View vBgEmptySale;

  /**
   * Backing field for the open flag, false until set. It is written by the subclass setter and
   * read back by getIsOpen.
   */
  @Bindable
  protected boolean mIsOpen;

  /**
   * Backing field for the click handler. It is null until setHandler is called, and the handler
   * may be set back to null.
   */
  @Bindable
  protected PrinterListActivity.OnClickHandler mHandler;

  /**
   * The view arguments must arrive in exactly this order, because the subclass fills them
   * positionally from its array of located views. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected ActivityPrinterManagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Group groupEmptyCook, Group groupEmptySale,
      RecyclerView rvPrinterForCook, RecyclerView rvPrinterForSale, Switch switcher,
      CommonTitleView toolbar, TextView tvAddCookPrinter, TextView tvAddSalePrinter,
      TextView tvEmptyCookPrinter, TextView tvEmptySalePrinter, TextView tvLabelPrinterForCook,
      TextView tvLabelPrinterForSale, TextView tvLabelPrinterSwitch, TextView tvWarn, View vBg1,
      View vBgEmptyCook, View vBgEmptySale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEmptyCook = groupEmptyCook;
    this.groupEmptySale = groupEmptySale;
    this.rvPrinterForCook = rvPrinterForCook;
    this.rvPrinterForSale = rvPrinterForSale;
    this.switcher = switcher;
    this.toolbar = toolbar;
    this.tvAddCookPrinter = tvAddCookPrinter;
    this.tvAddSalePrinter = tvAddSalePrinter;
    this.tvEmptyCookPrinter = tvEmptyCookPrinter;
    this.tvEmptySalePrinter = tvEmptySalePrinter;
    this.tvLabelPrinterForCook = tvLabelPrinterForCook;
    this.tvLabelPrinterForSale = tvLabelPrinterForSale;
    this.tvLabelPrinterSwitch = tvLabelPrinterSwitch;
    this.tvWarn = tvWarn;
    this.vBg1 = vBg1;
    this.vBgEmptyCook = vBgEmptyCook;
    this.vBgEmptySale = vBgEmptySale;
  }

  /**
   * Implemented by the subclass so the change is also marked for a rebind. Assigning mIsOpen
   * directly would leave the views showing the old state.
   */
  public abstract void setIsOpen(boolean isOpen);

  public boolean getIsOpen() {
    return mIsOpen;
  }

  public abstract void setHandler(@Nullable PrinterListActivity.OnClickHandler handler);

  public @Nullable PrinterListActivity.OnClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityPrinterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrinterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id maps to this binding type. root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return (ActivityPrinterManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_printer_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrinterManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrinterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return (ActivityPrinterManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_printer_manager, null, false, component);
  }

  public static ActivityPrinterManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrinterManagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an inflated activity_printer_manager layout. The base bind looks up
    // the binding for that layout id.
    return (ActivityPrinterManagerBinding)bind(component, view, R.layout.activity_printer_manager);
  }
}
