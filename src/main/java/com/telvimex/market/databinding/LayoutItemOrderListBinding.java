/*
 * Exposes the RecyclerView and TextView of the layout_item_order_list layout. It creates instances
 * by inflating that layout or by binding an existing root of it. Each overload without a
 * DataBindingComponent delegates with DataBindingUtil's default component. The four-argument
 * inflate and the two-argument bind do the real work and cast the result to this type.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.R;

public abstract class LayoutItemOrderListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Assigns the views a subclass hands over; the local field count is passed straight to
     * ViewDataBinding.
     */
    protected LayoutItemOrderListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView orderList, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderList = orderList;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static LayoutItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // If root is given but attachToRoot is false, root only supplies layout params for the
        // inflated view.
        return (LayoutItemOrderListBinding)DataBindingUtil.inflate(inflater, R.layout.layout_item_order_list, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent to take the root's layout params from.
        return (LayoutItemOrderListBinding)DataBindingUtil.inflate(inflater, R.layout.layout_item_order_list, null, false, component);
    }

    public static LayoutItemOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated layout_item_order_list layout.
     */
    public static LayoutItemOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the library which implementation to create for the view.
        return (LayoutItemOrderListBinding)bind(component, view, R.layout.layout_item_order_list);
    }
}
