/*
 * Exposes the EditText and ImageView of the item_tag layout. It builds instances by inflating that
 * layout or by binding a view already inflated from it. Overloads that take no
 * DataBindingComponent pass DataBindingUtil's default component to the fuller overload, and every
 * path casts the library's result to this type.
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
import android.widget.ImageView;

import com.telvimex.market.R;

public abstract class ItemTagBinding extends ViewDataBinding {

    @NonNull
    public final EditText etTag;

    @NonNull
    public final ImageView ivRemove;

    /**
     * Stores views a subclass has resolved; both are declared non-null, so the subclass must
     * supply them from the inflated layout.
     */
    protected ItemTagBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etTag, ImageView ivRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etTag = etTag;
        this.ivRemove = ivRemove;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the layout is added to root; either way, the returned binding
        // is for the inflated layout.
        return (ItemTagBinding)DataBindingUtil.inflate(inflater, R.layout.item_tag, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ItemTagBinding)DataBindingUtil.inflate(inflater, R.layout.item_tag, null, false, component);
    }

    public static ItemTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_tag layout.
     */
    public static ItemTagBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id selects which implementation wraps the view.
        return (ItemTagBinding)bind(component, view, R.layout.item_tag);
    }
}
