/*
 * Holds typed references to the two id-bearing views of the activity_manage_dish_format layout, a
 * RecyclerView and a CommonTitleView, and offers static factories for the binding. The inflate
 * overloads inflate that layout through DataBindingUtil, which builds the concrete subclass and
 * hands it the views. The bind overloads wrap an already inflated tree, and the overloads without
 * a DataBindingComponent use DataBindingUtil's default one.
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

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityManageDishFormatBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView dishFormatListView;

    @NonNull
    public final CommonTitleView toolbar;

    /**
     * The two views arrive in alphabetical field order and are stored in final fields.
     */
    protected ActivityManageDishFormatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView dishFormatListView, CommonTitleView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dishFormatListView = dishFormatListView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityManageDishFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses whether the new tree is added to root or only takes its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageDishFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast is valid because DataBindingUtil builds the binding class that belongs to this
        // layout id.
        return (ActivityManageDishFormatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_manage_dish_format, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageDishFormatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and the default component; the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageDishFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent leaves the root element's layout attributes unresolved and the view
        // detached.
        return (ActivityManageDishFormatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_manage_dish_format, null, false, component);
    }

    public static ActivityManageDishFormatBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_manage_dish_format layout.
     */
    public static ActivityManageDishFormatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps the existing views through ViewDataBinding's static bind; nothing is inflated.
        return (ActivityManageDishFormatBinding)bind(component, view, R.layout.activity_manage_dish_format);
    }
}
