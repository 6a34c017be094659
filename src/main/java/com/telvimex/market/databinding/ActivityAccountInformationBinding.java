/*
 * Gives typed access to the two views of activity_account_information, a title bar and a log-out
 * text view; no bindable variables are declared. The static inflate and bind methods pass the
 * layout id to the data binding library. The library builds the concrete subclass, maps the views
 * and hands them to the protected constructor, which keeps them in final fields.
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
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityAccountInformationBinding extends ViewDataBinding {

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvLogOut;

    /**
     * Called only by the concrete subclass once the library has mapped the view tree. The view
     * arguments follow the field order.
     */
    protected ActivityAccountInformationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CommonTitleView toolbar, TextView tvLogOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvLogOut = tvLogOut;
    }

    @NonNull
    public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAccountInformationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_information, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns the root detached, without parent-based
        // layout parameters.
        return (ActivityAccountInformationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_information, null, false, component);
    }

    public static ActivityAccountInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_account_information layout.
     */
    public static ActivityAccountInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Returns the binding the library finds or builds for this layout id, cast to this type.
        return (ActivityAccountInformationBinding)bind(component, view, R.layout.activity_account_information);
    }
}
