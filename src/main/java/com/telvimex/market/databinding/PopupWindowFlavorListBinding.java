/*
 * Exposes the LinearLayout llContainer of the popup_window_flavor_list layout. It creates
 * instances by inflating that layout or by binding a view already inflated from it. Overloads
 * without a DataBindingComponent forward to their fuller twins with DataBindingUtil's default
 * component, and those call DataBindingUtil and cast the result to this type.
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
import android.widget.LinearLayout;

import com.telvimex.market.R;

public abstract class PopupWindowFlavorListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContainer;

    /**
     * The single view comes from a subclass that has already mapped it from the layout.
     */
    protected PopupWindowFlavorListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
    }

    @NonNull
    public static PopupWindowFlavorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupWindowFlavorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (PopupWindowFlavorListBinding)DataBindingUtil.inflate(inflater, R.layout.popup_window_flavor_list, root, attachToRoot, component);
    }

    @NonNull
    public static PopupWindowFlavorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupWindowFlavorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root into a window or container itself.
        return (PopupWindowFlavorListBinding)DataBindingUtil.inflate(inflater, R.layout.popup_window_flavor_list, null, false, component);
    }

    public static PopupWindowFlavorListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated popup_window_flavor_list layout.
     */
    public static PopupWindowFlavorListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id lets the library choose the implementation that matches this layout.
        return (PopupWindowFlavorListBinding)bind(component, view, R.layout.popup_window_flavor_list);
    }
}
