/*
 * Gives a fragment typed, final references to the four id'd child views of the
 * fragment_choose_category layout, so code can reach the EditCategoryBox, the ImageView, the
 * RecyclerView and the TextView without findViewById. Each inflate and bind overload ends in a
 * DataBindingUtil call with R.layout.fragment_choose_category. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the
 * already-cast views through the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.mine.widget.EditCategoryBox;

public abstract class FragmentChooseCategoryBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never reassigned, so a caller may hold these references for
     * the life of the binding.
     */
    @NonNull
    public final EditCategoryBox edit;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvSave;

    /**
     * The superclass keeps the component, the root view and the count of observed local fields;
     * this class stores only the four views.
     */
    protected FragmentChooseCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditCategoryBox edit, ImageView ivClose, RecyclerView rv, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.ivClose = ivClose;
        this.rv = rv;
        this.tvSave = tvSave;
    }

    @NonNull
    public static FragmentChooseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form; when attachToRoot is true the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChooseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentChooseCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_category, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChooseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the root's layout parameters are not
        // resolved against any container.
        return (FragmentChooseCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_category, null, false, component);
    }

    public static FragmentChooseCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated fragment_choose_category layout.
     */
    public static FragmentChooseCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentChooseCategoryBinding)bind(component, view, R.layout.fragment_choose_category);
    }
}
