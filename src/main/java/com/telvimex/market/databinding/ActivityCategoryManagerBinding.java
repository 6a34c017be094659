/*
 * Holds typed references to the five views of the activity_category_manager layout: a
 * LinearLayout, a RecyclerView, a CommonTitleView and two TextViews. The static inflate overloads
 * create that layout through DataBindingUtil, while bind wraps a view tree inflated elsewhere.
 * Each overload lacking a component argument forwards with DataBindingUtil's default component.
 * Results are cast to this abstract type, and a subclass supplies the views through the protected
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityCategoryManagerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout groupEmpty;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvCreateCategory;

    @NonNull
    public final TextView tvSave;

    /**
     * The fields are final and set only here, so the view references stay fixed for the life of
     * the binding.
     */
    protected ActivityCategoryManagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout groupEmpty, RecyclerView rvCategories, CommonTitleView toolbar, TextView tvCreateCategory, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupEmpty = groupEmpty;
        this.rvCategories = rvCategories;
        this.toolbar = toolbar;
        this.tvCreateCategory = tvCreateCategory;
        this.tvSave = tvSave;
    }

    @NonNull
    public static ActivityCategoryManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCategoryManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityCategoryManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_category_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCategoryManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCategoryManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityCategoryManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_category_manager, null, false, component);
    }

    /**
     * Binds views that already exist, with the default component, instead of inflating new ones.
     */
    public static ActivityCategoryManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_category_manager layout.
     */
    public static ActivityCategoryManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityCategoryManagerBinding)bind(component, view, R.layout.activity_category_manager);
    }
}
