/*
 * Gives typed access to the views of the activity_select_dish layout: a CommonTitleView header, a
 * search input, a RecyclerView, two LinearLayout sections, a ConstraintLayout and a button. An
 * instance comes from an inflate overload or from bind on an existing root view. Each overload
 * supplies the default component when none is given and ends in DataBindingUtil with
 * R.layout.activity_select_dish, casting the result to this type. The view fields are final and
 * are filled once by the constructor.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivitySelectDishBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clickToAdd;

    @NonNull
    public final RecyclerView dishList;

    @NonNull
    public final LinearLayout layoutDishList;

    @NonNull
    public final LinearLayout layoutNoDish;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final EditText searchDishView;

    @NonNull
    public final CommonTitleView title;

    /**
     * The parameters are in alphabetical order of field name, from clickToAdd to title. A subclass
     * must pass its found views in that order, whatever their position in the layout.
     */
    protected ActivitySelectDishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clickToAdd, RecyclerView dishList, LinearLayout layoutDishList, LinearLayout layoutNoDish, Button saveBtn, EditText searchDishView, CommonTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickToAdd = clickToAdd;
        this.dishList = dishList;
        this.layoutDishList = layoutDishList;
        this.layoutNoDish = layoutNoDish;
        this.saveBtn = saveBtn;
        this.searchDishView = searchDishView;
        this.title = title;
    }

    @NonNull
    public static ActivitySelectDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated view joins root. With a null root no parent layout
        // params apply. The cast relies on R.layout.activity_select_dish resolving to this binding
        // type.
        return (ActivitySelectDishBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_dish, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectDishBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false return an unattached view tree that the caller must add to a
        // hierarchy.
        return (ActivitySelectDishBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_dish, null, false, component);
    }

    public static ActivitySelectDishBinding bind(@NonNull View view) {
        // Uses the same default component as the short inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_select_dish layout.
     */
    public static ActivitySelectDishBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivitySelectDishBinding)bind(component, view, R.layout.activity_select_dish);
    }
}
