/*
 * Gives typed access to three views of activity_account_mod: two linear-layout sections and a
 * title bar. No bindable variables are declared. The static inflate and bind methods pass the
 * layout id to the data binding library, which builds the concrete subclass and hands the mapped
 * views to the protected constructor for the final fields.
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

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityAccountModBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final LinearLayout storeLayout;

    @NonNull
    public final CommonTitleView toolbar;

    /**
     * Reached only from the subclass. The first view argument becomes accountLayout, the second
     * storeLayout and the third toolbar.
     */
    protected ActivityAccountModBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout accountLayout, LinearLayout storeLayout, CommonTitleView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLayout = accountLayout;
        this.storeLayout = storeLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAccountModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAccountModBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_mod, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountModBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountModBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent, so the root is returned detached and its layout_ attributes are not
        // resolved against a container.
        return (ActivityAccountModBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_mod, null, false, component);
    }

    public static ActivityAccountModBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_account_mod layout.
     */
    public static ActivityAccountModBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The library uses the layout id to find or create the binding for this view, which is
        // then cast to this type.
        return (ActivityAccountModBinding)bind(component, view, R.layout.activity_account_mod);
    }
}
