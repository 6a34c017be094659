/*
 * Gives typed access to seven views of activity_open_store_guide (two TextViews and five
 * LinearLayouts named des1 to des5), plus static factories that inflate the layout or attach to
 * one already inflated. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() and otherwise behave like their four- or two-argument
 * counterparts. No variables or observable fields are declared, so the class only holds view
 * references, which the constructor sets once.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;

public abstract class ActivityOpenStoreGuideBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final LinearLayout des1;

    @NonNull
    public final LinearLayout des2;

    @NonNull
    public final LinearLayout des3;

    @NonNull
    public final LinearLayout des4;

    @NonNull
    public final LinearLayout des5;

    @NonNull
    public final TextView title;

    /**
     * A subclass supplies views it has already located in the tree. The five LinearLayout
     * parameters share one type, so their order alone decides which view becomes des1 through
     * des5.
     */
    protected ActivityOpenStoreGuideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView confirmBtn, LinearLayout des1, LinearLayout des2, LinearLayout des3, LinearLayout des4, LinearLayout des5, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
        this.des1 = des1;
        this.des2 = des2;
        this.des3 = des3;
        this.des4 = des4;
        this.des5 = des5;
        this.title = title;
    }

    @NonNull
    public static ActivityOpenStoreGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOpenStoreGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityOpenStoreGuideBinding)DataBindingUtil.inflate(inflater, R.layout.activity_open_store_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOpenStoreGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOpenStoreGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false mean the root's own layout params are not resolved against a
        // parent, and the view comes back detached.
        return (ActivityOpenStoreGuideBinding)DataBindingUtil.inflate(inflater, R.layout.activity_open_store_guide, null, false, component);
    }

    public static ActivityOpenStoreGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_open_store_guide layout.
     */
    public static ActivityOpenStoreGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityOpenStoreGuideBinding)bind(component, view, R.layout.activity_open_store_guide);
    }
}
