/*
 * Holds typed references to the four id-bearing views of the activity_manage_dish layout: a
 * ConstraintLayout, a RecyclerView, a LinearLayout and a CommonTitleView. Static factories produce
 * the binding. The inflate overloads inflate that layout through DataBindingUtil, which builds the
 * concrete subclass and passes the views it finds to the protected constructor. The bind overloads
 * wrap a tree that is already inflated, and the overloads without a DataBindingComponent supply
 * DataBindingUtil's default one.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityManageDishBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clickToAdd;

    @NonNull
    public final RecyclerView dishListView;

    @NonNull
    public final LinearLayout noDish;

    @NonNull
    public final CommonTitleView toolbar;

    /**
     * The views arrive in alphabetical field order and are each stored once; the subclass must
     * pass them in this same order.
     */
    protected ActivityManageDishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clickToAdd, RecyclerView dishListView, LinearLayout noDish, CommonTitleView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickToAdd = clickToAdd;
        this.dishListView = dishListView;
        this.noDish = noDish;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityManageDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout id tells DataBindingUtil which concrete binding to build, so the cast holds.
        return (ActivityManageDishBinding)DataBindingUtil.inflate(inflater, R.layout.activity_manage_dish, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageDishBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, leaving the root detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The null parent leaves the root element's layout attributes unresolved until the caller
        // attaches the view.
        return (ActivityManageDishBinding)DataBindingUtil.inflate(inflater, R.layout.activity_manage_dish, null, false, component);
    }

    public static ActivityManageDishBinding bind(@NonNull View view) {
        // Forwards with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_manage_dish layout.
     */
    public static ActivityManageDishBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Maps an existing tree through ViewDataBinding's static bind instead of inflating.
        return (ActivityManageDishBinding)bind(component, view, R.layout.activity_manage_dish);
    }
}
