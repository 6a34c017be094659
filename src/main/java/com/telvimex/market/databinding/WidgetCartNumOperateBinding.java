/*
 * Gives typed access to the three TextViews of the widget_cart_num_operate layout, each fixed once
 * by the constructor. The inflate overloads all end in DataBindingUtil.inflate with this layout
 * id, and both bind overloads attach to a view that is already inflated. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(), so the default is read at call
 * time. Subclasses pass the views in the constructor's parameter order.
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
import android.widget.TextView;

import com.telvimex.market.R;

public abstract class WidgetCartNumOperateBinding extends ViewDataBinding {

    @NonNull
    public final TextView add;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView reduce;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the view arguments
     * must arrive in add, num, reduce order or the fields point at the wrong views, and since all
     * three are TextViews a swap still compiles.
     */
    protected WidgetCartNumOperateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView add, TextView num, TextView reduce) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.num = num;
        this.reduce = reduce;
    }

    @NonNull
    public static WidgetCartNumOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetCartNumOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (WidgetCartNumOperateBinding)DataBindingUtil.inflate(inflater, R.layout.widget_cart_num_operate, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetCartNumOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent with attachToRoot false, so the root is returned detached and its
     * layout parameters are not applied against any parent.
     */
    @NonNull
    public static WidgetCartNumOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (WidgetCartNumOperateBinding)DataBindingUtil.inflate(inflater, R.layout.widget_cart_num_operate, null, false, component);
    }

    public static WidgetCartNumOperateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated widget_cart_num_operate layout.
     */
    public static WidgetCartNumOperateBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (WidgetCartNumOperateBinding)bind(component, view, R.layout.widget_cart_num_operate);
    }
}
