/*
 * Gives typed access to the activity_flavor_modify layout's container LinearLayout, title bar and
 * save label. Static factories inflate the layout or wrap a root that was already inflated. Every
 * overload that lacks a DataBindingComponent forwards the default one. As a result, the
 * four-argument inflate, the two-argument inflate and the two-argument bind are the only ones that
 * use the layout id.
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
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityFlavorModifyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvSave;

    /**
     * The subclass passes the three views it found; each lands in the field of the same name and
     * is never reassigned.
     */
    protected ActivityFlavorModifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llContainer, CommonTitleView toolbar, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.toolbar = toolbar;
        this.tvSave = tvSave;
    }

    @NonNull
    public static ActivityFlavorModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFlavorModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated tree is added under root; with false, root, if
        // given, only supplies layout params.
        return (ActivityFlavorModifyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_flavor_modify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFlavorModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFlavorModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The result is detached, with no parent and no parent layout params.
        return (ActivityFlavorModifyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_flavor_modify, null, false, component);
    }

    public static ActivityFlavorModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_flavor_modify layout.
     */
    public static ActivityFlavorModifyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityFlavorModifyBinding)bind(component, view, R.layout.activity_flavor_modify);
    }
}
