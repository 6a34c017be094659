/*
 * Gives typed access to the activity_income_detail layout's TabLayout, title bar and ViewPager.
 * Static factories inflate that layout or wrap a root already inflated from it. Each overload
 * without a DataBindingComponent forwards DataBindingUtil's default component to its counterpart,
 * and only the counterparts name the layout id and cast the result.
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

public abstract class ActivityIncomeDetailBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final ViewPager vp;

    /**
     * Called only by a subclass, which passes the tab strip, title bar and pager found in the
     * tree. The fields are final, so this is the only place they are set.
     */
    protected ActivityIncomeDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TabLayout tab, CommonTitleView toolbar, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab = tab;
        this.toolbar = toolbar;
        this.vp = vp;
    }

    @NonNull
    public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the tree is added to root; otherwise root, if not null, only
        // provides layout params.
        return (ActivityIncomeDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_income_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null root and false, the returned root view has no parent.
        return (ActivityIncomeDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_income_detail, null, false, component);
    }

    public static ActivityIncomeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_income_detail layout.
     */
    public static ActivityIncomeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityIncomeDetailBinding)bind(component, view, R.layout.activity_income_detail);
    }
}
