/*
 * Holds typed references to a LinearLayout and two TextViews of the layout_order_dish_time layout.
 * It creates instances by inflating that layout or by binding a view already inflated from it. The
 * overloads without a DataBindingComponent forward with DataBindingUtil's default; the others go
 * through DataBindingUtil and cast the result to this type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;

public abstract class LayoutOrderDishTimeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView time;

    /**
     * A subclass passes views it has already cast, and must keep the content, num, time argument
     * order.
     */
    protected LayoutOrderDishTimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout content, TextView num, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.num = num;
        this.time = time;
    }

    @NonNull
    public static LayoutOrderDishTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderDishTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated view is added to root; the binding still refers to
        // the inflated layout, not to root.
        return (LayoutOrderDishTimeBinding)DataBindingUtil.inflate(inflater, R.layout.layout_order_dish_time, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutOrderDishTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderDishTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the root's layout_ attributes are not applied.
        return (LayoutOrderDishTimeBinding)DataBindingUtil.inflate(inflater, R.layout.layout_order_dish_time, null, false, component);
    }

    public static LayoutOrderDishTimeBinding bind(@NonNull View view) {
        // Forwards with the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated layout_order_dish_time layout.
     */
    public static LayoutOrderDishTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LayoutOrderDishTimeBinding)bind(component, view, R.layout.layout_order_dish_time);
    }
}
