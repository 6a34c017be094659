/*
 * Gives typed access to the two views of the activity_cook_book_manager layout, a RecyclerView and
 * a title bar. Static factories either inflate that layout or wrap an already inflated root. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * overload that takes one, which does the real work and casts the result to this type.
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

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityCookBookManagerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final CommonTitleView toolbar;

    /**
     * A subclass supplies both views after locating them in the tree; they are stored once and
     * stay fixed for the binding's life.
     */
    protected ActivityCookBookManagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, CommonTitleView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCookBookManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCookBookManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityCookBookManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cook_book_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCookBookManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCookBookManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null root and attachToRoot false, so the returned view has no parent and the
        // caller must attach it.
        return (ActivityCookBookManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cook_book_manager, null, false, component);
    }

    public static ActivityCookBookManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_cook_book_manager layout.
     */
    public static ActivityCookBookManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id selects which binding class the library creates for the view, which is why
        // the result can be cast to this type.
        return (ActivityCookBookManagerBinding)bind(component, view, R.layout.activity_cook_book_manager);
    }
}
