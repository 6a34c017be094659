/*
 * Gives typed access to the confirm button and the RecyclerView of the activity_select_store
 * layout. An instance comes from an inflate overload or from bind on an existing root. Each
 * overload fills in the default component when none is given and ends in DataBindingUtil with
 * R.layout.activity_select_store, casting the result to this type.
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
import android.widget.Button;

import com.telvimex.market.R;

public abstract class ActivitySelectStoreBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final RecyclerView storeList;

    /**
     * A subclass must pass confirmBtn before storeList, matching this parameter order rather than
     * layout position.
     */
    protected ActivitySelectStoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button confirmBtn, RecyclerView storeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
        this.storeList = storeList;
    }

    @NonNull
    public static ActivitySelectStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // A true attachToRoot adds the view to root, and a null root applies no parent layout
        // params. The cast depends on R.layout.activity_select_store resolving to this binding
        // type.
        return (ActivitySelectStoreBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_store, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false leave the returned view unattached, so the caller must place it
        // in a hierarchy.
        return (ActivitySelectStoreBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_store, null, false, component);
    }

    public static ActivitySelectStoreBinding bind(@NonNull View view) {
        // Uses the default component, like the short inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_select_store layout.
     */
    public static ActivitySelectStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivitySelectStoreBinding)bind(component, view, R.layout.activity_select_store);
    }
}
