/*
 * Provides a typed view holder for the printer list item layout. Static inflate and bind factories
 * create it or attach it to an existing view. It exposes the divider and six text views as final
 * fields, plus two bindable variables: a click listener and a Printer. The protected constructor
 * fills the view fields once from a subclass. The variables change only through the abstract
 * setters, whose implementation records the change and schedules a rebind of the views.
 */
package com.telvimex.market.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.common.db.table.Printer;
import com.telvimex.market.mine.adapter.PrinterListAdapter;

public abstract class ItemPrinterBinding extends android.databinding.ViewDataBinding {


    /**
     * Uses the process-wide default binding component; when attachToRoot is false, root only
     * supplies layout parameters to the inflated view.
     */
    @NonNull
    public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload that takes a parent ends here with the fixed item_printer layout
     * resource.
     */
    @NonNull
    public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<ItemPrinterBinding>inflate(inflater, com.telvimex.market.R.layout.item_printer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view to
     * a hierarchy itself.
     */
    @NonNull
    public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<ItemPrinterBinding>inflate(inflater, com.telvimex.market.R.layout.item_printer, null, false, bindingComponent);
    }

    public static ItemPrinterBinding bind(@NonNull View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view having been inflated from item_printer, so that the library
     * returns a binding of this type.
     */
    public static ItemPrinterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        return (ItemPrinterBinding) bind(bindingComponent, view, com.telvimex.market.R.layout.item_printer);
    }

    /**
     * Views arrive already located by the subclass; localFieldCount tells the base class how many
     * observable fields it must track.
     */
    protected ItemPrinterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View divider, TextView tvConnectState, TextView tvDelete, TextView tvEdit, TextView tvLabelPrinterName, TextView tvPrinterAddress, TextView tvSwitch) {

        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.tvConnectState = tvConnectState;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvLabelPrinterName = tvLabelPrinterName;
        this.tvPrinterAddress = tvPrinterAddress;
        this.tvSwitch = tvSwitch;
    }

    /**
     * Implementations store the listener, mark it changed and request a rebind; getListener then
     * returns the stored value, or null before any set.
     */
    public abstract void setListener(@Nullable PrinterListAdapter.OnItemClickListener Listener);

    @Nullable
    public PrinterListAdapter.OnItemClickListener getListener() {

        return mListener;
    }

    /**
     * Written only by the subclass setter and read again at click time, so a listener set after
     * binding still receives clicks.
     */
    @Bindable
    protected PrinterListAdapter.OnItemClickListener mListener;

    /**
     * Implementations store the printer and request a rebind that refreshes the name, address,
     * state text, state color and switch label.
     */
    public abstract void setPrinter(@Nullable Printer Printer);

    @Nullable
    public Printer getPrinter() {

        return mPrinter;
    }

    /**
     * Read both when rebinding text and when a click is dispatched, so the listener always
     * receives the printer set most recently.
     */
    @Bindable
    protected Printer mPrinter;

    /**
     * Assigned once in the constructor and never reassigned; the NonNull marks rely on the
     * subclass passing every view.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvConnectState;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvLabelPrinterName;

    @NonNull
    public final TextView tvPrinterAddress;

    @NonNull
    public final TextView tvSwitch;
}
