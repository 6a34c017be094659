/*
 * Gives typed, final access to the ViewPager, TabLayout and CommonTitleView of the
 * fragment_order_manager layout. Each static inflate or bind method ends in a DataBindingUtil call
 * with R.layout.fragment_order_manager and casts the result to this type. It uses the default
 * component when none is passed. The protected constructor receives the views from a concrete
 * subclass and stores them.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

/**
 * Abstract with a protected constructor, so instances come from the static factories.
 */
public abstract class FragmentOrderManagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager orderPager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * CommonTitleView is a widget from this app's common.widget package.
     */
    @NonNull
    public final CommonTitleView title;

    /**
     * The view parameters run orderPager, tabLayout, title, and a subclass passes its views in
     * this order.
     */
    protected FragmentOrderManagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ViewPager orderPager, TabLayout tabLayout, CommonTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderPager = orderPager;
        this.tabLayout = tabLayout;
        this.title = title;
    }

    @NonNull
    public static FragmentOrderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return (FragmentOrderManagerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_order_manager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent.
        return (FragmentOrderManagerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_order_manager, null, false, component);
    }

    public static FragmentOrderManagerBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated fragment_order_manager layout.
     */
    public static FragmentOrderManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentOrderManagerBinding)bind(component, view, R.layout.fragment_order_manager);
    }
}
