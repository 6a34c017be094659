/*
 * Exposes the views of the activity_change_table layout as public final fields: a TabLayout, a
 * ViewPager, a TextView and a CommonTitleView. The static inflate overloads create that layout
 * through DataBindingUtil, and the bind overloads wrap a tree inflated elsewhere. Each casts
 * DataBindingUtil's result to this abstract type. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityChangeTableBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager tablePager;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final CommonTitleView title;

    /**
     * A subclass supplies the four views in this order; each goes into a final field and stays
     * fixed.
     */
    protected ActivityChangeTableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager tablePager, TextView tipText, CommonTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tablePager = tablePager;
        this.tipText = tipText;
        this.title = title;
    }

    @NonNull
    public static ActivityChangeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityChangeTableBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_table, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityChangeTableBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_table, null, false, component);
    }

    public static ActivityChangeTableBinding bind(@NonNull View view) {
        // Wraps existing views with the default component; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_change_table layout.
     */
    public static ActivityChangeTableBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityChangeTableBinding)bind(component, view, R.layout.activity_change_table);
    }
}
