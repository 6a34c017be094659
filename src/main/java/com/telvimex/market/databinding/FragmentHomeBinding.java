/*
 * Holds typed, final references to fifteen id'd views of the fragment_home layout: eight
 * TextViews, three LinearLayouts, two RecyclerViews, a ScrollView and a SmartRefreshLayout. All
 * inflate and bind overloads go through DataBindingUtil with R.layout.fragment_home, passing the
 * default component when none is given. The protected constructor is the only place the fields are
 * assigned, and it expects each view already cast by the concrete subclass.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvimex.market.R;

/**
 * Abstract with a protected constructor, so callers get an instance from inflate or bind rather
 * than by constructing it.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final LinearLayout noOrderLayout;

    @NonNull
    public final TextView orderDate;

    @NonNull
    public final LinearLayout orderListLayout;

    @NonNull
    public final TextView orderNum;

    @NonNull
    public final TextView postDay;

    @NonNull
    public final TextView preDay;

    /**
     * SmartRefreshLayout comes from the com.scwang.smartrefresh library rather than from the
     * platform or support widgets.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView revenue;

    @NonNull
    public final ScrollView scrollLayout;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final RecyclerView transactionListView;

    @NonNull
    public final TextView waitPayOrder;

    @NonNull
    public final TextView waitPayPrice;

    /**
     * Parameters run in alphabetical order of field name, and a subclass must pass the views in
     * that order. Swapping two arguments of the same type, such as two TextViews, would still
     * compile but would bind the wrong view.
     */
    protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView menuList, LinearLayout noOrderLayout, TextView orderDate, LinearLayout orderListLayout, TextView orderNum, TextView postDay, TextView preDay, SmartRefreshLayout refreshLayout, TextView revenue, ScrollView scrollLayout, TextView storeName, LinearLayout tipLayout, RecyclerView transactionListView, TextView waitPayOrder, TextView waitPayPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuList = menuList;
        this.noOrderLayout = noOrderLayout;
        this.orderDate = orderDate;
        this.orderListLayout = orderListLayout;
        this.orderNum = orderNum;
        this.postDay = postDay;
        this.preDay = preDay;
        this.refreshLayout = refreshLayout;
        this.revenue = revenue;
        this.scrollLayout = scrollLayout;
        this.storeName = storeName;
        this.tipLayout = tipLayout;
        this.transactionListView = transactionListView;
        this.waitPayOrder = waitPayOrder;
        this.waitPayPrice = waitPayPrice;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies the layout parameters; the view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the layout's root is inflated detached.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * Shortcut that supplies DataBindingUtil.getDefaultComponent().
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated fragment_home layout.
     */
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
