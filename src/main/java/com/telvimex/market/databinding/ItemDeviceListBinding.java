/*
 * Holds the name, MAC and connection-state TextViews of the item_device_list layout and provides
 * the inflate and bind calls that produce a binding for it. The layout binds no data, so callers
 * reach the views through these fields and set their text themselves. The overloads without a
 * component fall back to the default DataBindingComponent.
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

public abstract class ItemDeviceListBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvConnectState;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvName;

    /**
     * The three views arrive in alphabetical field order, not layout order, and the subclass maps
     * each one from its own slot.
     */
    protected ItemDeviceListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvConnectState, TextView tvMac, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConnectState = tvConnectState;
        this.tvMac = tvMac;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Builds the view tree and its binding in one step. With attachToRoot false and a non-null
        // root, the row gets root's layout parameters but is not added to it.
        return (ItemDeviceListBinding)DataBindingUtil.inflate(inflater, R.layout.item_device_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the layout_ attributes of the root element are not resolved against any
        // container.
        return (ItemDeviceListBinding)DataBindingUtil.inflate(inflater, R.layout.item_device_list, null, false, component);
    }

    public static ItemDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_device_list layout.
     */
    public static ItemDeviceListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks the binding up by this layout id, so a view from a different layout does not yield
        // an ItemDeviceListBinding.
        return (ItemDeviceListBinding)bind(component, view, R.layout.item_device_list);
    }
}
