/*
 * Exposes six views of the item_flavor layout as typed fields: a ConstraintLayout, a plain View,
 * an EditText, an ImageView, a LinearLayout and a TextView. It also offers the static inflate and
 * bind methods that build or find a binding for that layout. A subclass supplies each view once
 * through the constructor, and every inflate overload ends in DataBindingUtil.inflate with this
 * layout id. Overloads without a component use the default DataBindingComponent.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;

public abstract class ItemFlavorBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clAddTag;

    /**
     * Typed only as View, so anything beyond the base View API needs a cast by the caller.
     */
    @NonNull
    public final View divider;

    /**
     * Whatever is typed here stays in the widget. This binding declares no variable that reads or
     * writes its text.
     */
    @NonNull
    public final EditText etFlavorName;

    @NonNull
    public final ImageView ivClear;

    /**
     * A LinearLayout, so callers can add child views to it at run time through the usual ViewGroup
     * calls.
     */
    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TextView tvDelete;

    /**
     * Parameters come in alphabetical order of the field names, and each is stored unchanged in
     * its final field.
     */
    protected ItemFlavorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAddTag, View divider, EditText etFlavorName, ImageView ivClear, LinearLayout llTags, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddTag = clAddTag;
        this.divider = divider;
        this.etFlavorName = etFlavorName;
        this.ivClear = ivClear;
        this.llTags = llTags;
        this.tvDelete = tvDelete;
    }

    @NonNull
    public static ItemFlavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFlavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the inflated view to root. With false, root only supplies layout
        // parameters.
        return (ItemFlavorBinding)DataBindingUtil.inflate(inflater, R.layout.item_flavor, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFlavorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFlavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the root element's layout_ attributes are not applied and the view is
        // returned unattached.
        return (ItemFlavorBinding)DataBindingUtil.inflate(inflater, R.layout.item_flavor, null, false, component);
    }

    public static ItemFlavorBinding bind(@NonNull View view) {
        // Falls back to the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_flavor layout.
     */
    public static ItemFlavorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The binding is looked up by this layout id, so the cast holds only for a view inflated
        // from item_flavor.
        return (ItemFlavorBinding)bind(component, view, R.layout.item_flavor);
    }
}
