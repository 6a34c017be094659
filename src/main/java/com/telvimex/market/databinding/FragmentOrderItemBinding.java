/*
 * Wraps the fragment_order_item layout, exposing its RecyclerView and SmartRefreshLayout as final
 * typed fields. The four inflate overloads and the two bind overloads all pass
 * R.layout.fragment_order_item to DataBindingUtil, filling in the default component where the
 * caller gives none. A concrete subclass finds the views and supplies them through the protected
 * constructor.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvimex.market.R;

public abstract class FragmentOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Two views are stored here; the root and the observed-field count go to the superclass.
     */
    protected FragmentOrderItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView orderList, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderList = orderList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentOrderItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_order_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and a false attach flag give a detached root whose layout parameters are
        // not taken from any container.
        return (FragmentOrderItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_order_item, null, false, component);
    }

    public static FragmentOrderItemBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated fragment_order_item layout.
     */
    public static FragmentOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentOrderItemBinding)bind(component, view, R.layout.fragment_order_item);
    }
}
