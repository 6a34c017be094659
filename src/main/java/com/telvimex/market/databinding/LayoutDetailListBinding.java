/*
 * Gives typed access to the RecyclerView and TextView of the layout_detail_list layout. It creates
 * instances by inflating that layout or by binding an existing view of it. The short overloads
 * fill in DataBindingUtil's default component and delegate, so every creation path goes through
 * DataBindingUtil and is cast to this type.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.R;

public abstract class LayoutDetailListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView detailList;

    @NonNull
    public final TextView tvEmpty;

    /**
     * The subclass passes views that are already mapped; the fields are final, so they stay fixed
     * for the life of the binding.
     */
    protected LayoutDetailListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView detailList, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailList = detailList;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static LayoutDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (LayoutDetailListBinding)DataBindingUtil.inflate(inflater, R.layout.layout_detail_list, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the caller must attach the returned root view
        // itself.
        return (LayoutDetailListBinding)DataBindingUtil.inflate(inflater, R.layout.layout_detail_list, null, false, component);
    }

    public static LayoutDetailListBinding bind(@NonNull View view) {
        // Uses whatever DataBindingUtil currently holds as its default component, which may be
        // null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated layout_detail_list layout.
     */
    public static LayoutDetailListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LayoutDetailListBinding)bind(component, view, R.layout.layout_detail_list);
    }
}
