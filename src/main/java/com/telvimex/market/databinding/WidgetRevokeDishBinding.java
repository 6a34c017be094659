/*
 * Gives typed access to the widget_revoke_dish views: two TextViews, an EditText and a
 * CartNumOperateWidget from this app's common widget package, each set once in the constructor.
 * The inflate overloads all end in DataBindingUtil.inflate with that layout id, and bind wraps an
 * already inflated view. Overloads lacking a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent().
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
import com.telvimex.market.common.widget.CartNumOperateWidget;

public abstract class WidgetRevokeDishBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancel;

    /**
     * Held as the app's own widget type, so the layout's view for this id must be a
     * CartNumOperateWidget or the cast in the subclass fails.
     */
    @NonNull
    public final CartNumOperateWidget cartNumOperate;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final EditText revokeReason;

    /**
     * Arguments follow alphabetical field order, cancel, cartNumOperate, confirm, revokeReason,
     * and subclasses must pass views in that order.
     */
    protected WidgetRevokeDishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancel, CartNumOperateWidget cartNumOperate, TextView confirm, EditText revokeReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.cartNumOperate = cartNumOperate;
        this.confirm = confirm;
        this.revokeReason = revokeReason;
    }

    /**
     * Delegates with the default component; when the parent is null, LayoutInflater ignores
     * attachToRoot.
     */
    @NonNull
    public static WidgetRevokeDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetRevokeDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (WidgetRevokeDishBinding)DataBindingUtil.inflate(inflater, R.layout.widget_revoke_dish, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetRevokeDishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetRevokeDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and attachToRoot false: the root is returned detached for the caller to place.
        return (WidgetRevokeDishBinding)DataBindingUtil.inflate(inflater, R.layout.widget_revoke_dish, null, false, component);
    }

    public static WidgetRevokeDishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated widget_revoke_dish layout.
     */
    public static WidgetRevokeDishBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (WidgetRevokeDishBinding)bind(component, view, R.layout.widget_revoke_dish);
    }
}
