/*
 * Holds typed references to the views of the activity_category_manager_new layout: a LinearLayout,
 * a ViewPager, a TabLayout, a CommonTitleView and a TextView. Callers get an instance by inflating
 * the layout through one of the static inflate overloads or by binding a tree that was already
 * inflated. Both paths go through DataBindingUtil and cast its result to this abstract type.
 * Overloads that omit the component fall back to DataBindingUtil's default one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityCategoryManagerNewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addCategory;

    @NonNull
    public final ViewPager orderPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CommonTitleView title;

    @NonNull
    public final TextView tvCreateCategory;

    /**
     * A subclass passes the five views in this parameter order; each is stored once in a final
     * field.
     */
    protected ActivityCategoryManagerNewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout addCategory, ViewPager orderPager, TabLayout tabLayout, CommonTitleView title, TextView tvCreateCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCategory = addCategory;
        this.orderPager = orderPager;
        this.tabLayout = tabLayout;
        this.title = title;
        this.tvCreateCategory = tvCreateCategory;
    }

    @NonNull
    public static ActivityCategoryManagerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCategoryManagerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityCategoryManagerNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_category_manager_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCategoryManagerNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCategoryManagerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The parent is null and attach is false, so the new root stands alone until the caller
        // adds it somewhere.
        return (ActivityCategoryManagerNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_category_manager_new, null, false, component);
    }

    public static ActivityCategoryManagerNewBinding bind(@NonNull View view) {
        // Wraps existing views with the default component rather than inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_category_manager_new layout.
     */
    public static ActivityCategoryManagerNewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityCategoryManagerNewBinding)bind(component, view, R.layout.activity_category_manager_new);
    }
}
