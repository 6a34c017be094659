/*
 * Exposes an ImageView and a TextView of the item_category layout as final fields. Every inflate
 * and bind method forwards to DataBindingUtil with R.layout.item_category and casts the result to
 * this type, adding the default component when the caller omits one. A concrete subclass locates
 * the two views and passes them to the protected constructor.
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

/**
 * Abstract; instances are obtained from the static methods.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDrag;

    @NonNull
    public final TextView tvCategoryName;

    /**
     * ivDrag comes before tvCategoryName here, even though the concrete class finds them in the
     * opposite slot order.
     */
    protected ItemCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivDrag, TextView tvCategoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDrag = ivDrag;
        this.tvCategoryName = tvCategoryName;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_category, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, leaving the view detached for a caller to add later.
        return (ItemCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_category, null, false, component);
    }

    public static ItemCategoryBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_category layout.
     */
    public static ItemCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
    }
}
