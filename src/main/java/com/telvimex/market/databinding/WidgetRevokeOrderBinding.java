/*
 * Gives typed access to the widget_revoke_order views, three TextViews and an EditText, each set
 * once in the constructor. The inflate overloads all reach DataBindingUtil.inflate with that
 * layout id, and the bind overloads wrap a view already inflated from it. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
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
import android.widget.EditText;
import android.widget.TextView;

import com.telvimex.market.R;

public abstract class WidgetRevokeOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView dishName;

    /**
     * The only editable view in this binding; the others are TextViews.
     */
    @NonNull
    public final EditText revokeReason;

    /**
     * Views follow alphabetical field order, cancel, confirm, dishName, revokeReason; the three
     * TextViews can be swapped without a compile error, so the subclass order matters.
     */
    protected WidgetRevokeOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView confirm, TextView dishName, EditText revokeReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.dishName = dishName;
        this.revokeReason = revokeReason;
    }

    /**
     * Takes the default component at call time and forwards the parent and attach flag unchanged.
     */
    @NonNull
    public static WidgetRevokeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetRevokeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (WidgetRevokeOrderBinding)DataBindingUtil.inflate(inflater, R.layout.widget_revoke_order, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetRevokeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetRevokeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and its
        // layout parameters are not resolved against a parent.
        return (WidgetRevokeOrderBinding)DataBindingUtil.inflate(inflater, R.layout.widget_revoke_order, null, false, component);
    }

    public static WidgetRevokeOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated widget_revoke_order layout.
     */
    public static WidgetRevokeOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (WidgetRevokeOrderBinding)bind(component, view, R.layout.widget_revoke_order);
    }
}
