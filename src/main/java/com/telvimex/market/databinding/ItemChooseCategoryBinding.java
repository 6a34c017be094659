/*
 * Gives typed access to the one category TextView of the item_choose_category layout, plus static
 * ways to get a binding for that layout. Every inflate overload ends in DataBindingUtil.inflate
 * with this layout id, either with a component passed in or with the default one. bind wraps a
 * view that was already inflated from the same layout. The concrete subclass finds the view and
 * hands it in through the constructor.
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

public abstract class ItemChooseCategoryBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view the subclass finds for R.id.tvCategory, so it
     * refers to the same view for the life of the binding.
     */
    @NonNull
    public final TextView tvCategory;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * by it.
     */
    protected ItemChooseCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCategory = tvCategory;
    }

    @NonNull
    public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the new view is added to root. With false, root only supplies
        // layout parameters, as with LayoutInflater.
        return (ItemChooseCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_choose_category, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChooseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and leaves the view unattached, so the caller must add the
        // returned root view to a container itself.
        return (ItemChooseCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_choose_category, null, false, component);
    }

    public static ItemChooseCategoryBinding bind(@NonNull View view) {
        // Uses the default component, so any adapters set through
        // DataBindingUtil.setDefaultComponent also apply to views bound here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_choose_category layout.
     */
    public static ItemChooseCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemChooseCategoryBinding)bind(component, view, R.layout.item_choose_category);
    }
}
