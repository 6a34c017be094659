/*
 * Gives typed access to the picture, delete icon, money and name views of the item_dishes layout,
 * and the static inflate and bind methods that produce a binding for it. The subclass supplies the
 * views once through the constructor. The layout binds no data, so callers fill the views through
 * these fields.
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

public abstract class ItemDishesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    /**
     * The two ImageViews come first, then the two TextViews, each pair in alphabetical field
     * order.
     */
    protected ItemDishesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iv, ImageView ivDelete, TextView tvMoney, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ivDelete = ivDelete;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Returns the binding made for this layout id. attachToRoot decides whether root becomes
        // the parent or only provides layout parameters.
        return (ItemDishesBinding)DataBindingUtil.inflate(inflater, R.layout.item_dishes, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDishesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDishesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Null parent and no attach, so the caller adds the returned root and the root element's
        // layout_ attributes are not resolved.
        return (ItemDishesBinding)DataBindingUtil.inflate(inflater, R.layout.item_dishes, null, false, component);
    }

    public static ItemDishesBinding bind(@NonNull View view) {
        // Defaults the component, so adapters registered with DataBindingUtil.setDefaultComponent
        // are used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_dishes layout.
     */
    public static ItemDishesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Lookup is by this layout id, so a view from another layout does not give an
        // ItemDishesBinding.
        return (ItemDishesBinding)bind(component, view, R.layout.item_dishes);
    }
}
