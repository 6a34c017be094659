/*
 * Exposes the eleven views with ids from the activity_close_order layout as public final fields:
 * two reason rows with their check boxes and texts, a free-text reason field, a refund row with
 * its price, the confirm button and the title. Static inflate overloads inflate that layout
 * through DataBindingUtil, using its default component when none is given. The bind overloads wrap
 * a root that was already inflated. The protected constructor is the only place where the fields
 * are set.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityCloseOrderBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkbox1;

    @NonNull
    public final CheckBox checkbox2;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final EditText otherReason;

    @NonNull
    public final LinearLayout reason1;

    @NonNull
    public final TextView reason1Text;

    @NonNull
    public final LinearLayout reason2;

    @NonNull
    public final TextView reason2Text;

    @NonNull
    public final LinearLayout refundLayout;

    @NonNull
    public final TextView refundPrice;

    @NonNull
    public final CommonTitleView toolbar;

    /**
     * Parameters follow the field names alphabetically, from checkbox1 to toolbar. Several
     * parameters share a type, so swapping two of the same type would compile but bind the wrong
     * view.
     */
    protected ActivityCloseOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox1, CheckBox checkbox2, Button confirmBtn, EditText otherReason, LinearLayout reason1, TextView reason1Text, LinearLayout reason2, TextView reason2Text, LinearLayout refundLayout, TextView refundPrice, CommonTitleView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.confirmBtn = confirmBtn;
        this.otherReason = otherReason;
        this.reason1 = reason1;
        this.reason1Text = reason1Text;
        this.reason2 = reason2;
        this.reason2Text = reason2Text;
        this.refundLayout = refundLayout;
        this.refundPrice = refundPrice;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCloseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCloseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true and a non-null root, LayoutInflater adds the inflated view to
        // that root.
        return (ActivityCloseOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_close_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCloseOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCloseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent, LayoutInflater builds no layout params for the root, so its size
        // attributes apply only once it is added with params.
        return (ActivityCloseOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_close_order, null, false, component);
    }

    public static ActivityCloseOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_close_order layout.
     */
    public static ActivityCloseOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the root came from activity_close_order.
        return (ActivityCloseOrderBinding)bind(component, view, R.layout.activity_close_order);
    }
}
