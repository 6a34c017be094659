/*
 * Gives typed access to two text views of activity_apply_for_money, money and tvSave; no bindable
 * variables are declared. The static inflate and bind methods pass the layout id to the data
 * binding library. The library builds the concrete subclass, maps the views and hands them to the
 * protected constructor, which keeps them in final fields.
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

public abstract class ActivityApplyForMoneyBinding extends ViewDataBinding {

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView tvSave;

    /**
     * Called only by the concrete subclass. _localFieldCount is how many observable fields it
     * watches, and the views follow the field order.
     */
    protected ActivityApplyForMoneyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView money, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.money = money;
        this.tvSave = tvSave;
    }

    @NonNull
    public static ActivityApplyForMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyForMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityApplyForMoneyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_apply_for_money, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApplyForMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyForMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the root is returned detached and its layout_
        // attributes are not applied.
        return (ActivityApplyForMoneyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_apply_for_money, null, false, component);
    }

    public static ActivityApplyForMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_apply_for_money layout.
     */
    public static ActivityApplyForMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts the binding the library finds or creates for this layout id.
        return (ActivityApplyForMoneyBinding)bind(component, view, R.layout.activity_apply_for_money);
    }
}
