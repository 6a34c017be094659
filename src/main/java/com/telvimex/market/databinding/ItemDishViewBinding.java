/*
 * Provides typed fields for the delete icon and the name, tag, num and price TextViews of the
 * item_dish_view layout, plus the static inflate and bind methods that build a binding for it. The
 * concrete subclass passes the found views into the constructor once. Nothing in the layout is
 * bound to data, so callers set text and listeners on these fields directly.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;

public abstract class ItemDishViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView tag;

    /**
     * Parameters come in alphabetical order of the field names, which differs from the order the
     * subclass reads the views from its bindings array.
     */
    protected ItemDishViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, TextView name, TextView num, TextView price, TextView tag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.name = name;
        this.num = num;
        this.price = price;
        this.tag = tag;
    }

    @NonNull
    public static ItemDishViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDishViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the inflated row to root. With false, root only lends its layout
        // parameters.
        return (ItemDishViewBinding)DataBindingUtil.inflate(inflater, R.layout.item_dish_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDishViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDishViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root element's layout_ attributes are not applied.
        return (ItemDishViewBinding)DataBindingUtil.inflate(inflater, R.layout.item_dish_view, null, false, component);
    }

    public static ItemDishViewBinding bind(@NonNull View view) {
        // Uses the default component, so adapters set globally through DataBindingUtil apply here
        // too.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_dish_view layout.
     */
    public static ItemDishViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The result is found by the layout id, so the view must come from item_dish_view for the
        // cast to hold.
        return (ItemDishViewBinding)bind(component, view, R.layout.item_dish_view);
    }
}
