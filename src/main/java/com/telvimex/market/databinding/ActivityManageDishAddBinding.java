/*
 * Exposes typed, final references to the twenty-five id-bearing views of the
 * activity_manage_dish_add layout: buttons, text inputs, image views, container layouts, a
 * CommonRecyclerView, a Switch, a CommonTitleView and several text views. Static factories produce
 * the binding. The inflate overloads inflate that layout through DataBindingUtil, which creates
 * the concrete subclass and passes every view it finds to the protected constructor. The bind
 * overloads attach to a tree that already exists. Overloads without a DataBindingComponent use
 * DataBindingUtil's default component, so each route reaches one of two library calls.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonRecyclerView;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityManageDishAddBinding extends ViewDataBinding {

    @NonNull
    public final Button dishSaveAndAddBtn;

    @NonNull
    public final Button dishSaveBtn;

    @NonNull
    public final EditText etDishDesc;

    @NonNull
    public final EditText etDishName;

    @NonNull
    public final EditText etDishPrice;

    @NonNull
    public final ImageView ivDishThumb;

    @NonNull
    public final ImageView ivDishThumbAddSuccess;

    @NonNull
    public final ImageView ivRedStar;

    @NonNull
    public final ImageView ivRedStar2;

    @NonNull
    public final LinearLayout layoutDishCategory;

    @NonNull
    public final LinearLayout layoutDishPrice;

    @NonNull
    public final LinearLayout layoutDishSaleTime;

    @NonNull
    public final LinearLayout layoutFlavorSetting;

    @NonNull
    public final LinearLayout layoutFormatSetting;

    @NonNull
    public final LinearLayout layoutPeicaiSetting;

    /**
     * Typed as the project's CommonRecyclerView, so the view found at the rcFormatList id must be
     * that class, or the cast in the subclass throws ClassCastException.
     */
    @NonNull
    public final CommonRecyclerView rcFormatList;

    @NonNull
    public final Switch switchSpecialOffer;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvDishCategory;

    @NonNull
    public final TextView tvDishSaleTime;

    @NonNull
    public final TextView tvDishThumb;

    @NonNull
    public final TextView tvFlavorEmpty;

    @NonNull
    public final TextView tvFormatEmpty;

    @NonNull
    public final TextView tvPeicaiEmpty;

    @NonNull
    public final TextView tvUnit;

    /**
     * Takes 25 views in alphabetical field order and stores each in its final field. The subclass
     * supplies them positionally, and many parameters share a type. A swapped pair of EditText or
     * TextView arguments would still compile but would wire the wrong view to a field, so keep
     * this list and the subclass's list aligned.
     */
    protected ActivityManageDishAddBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button dishSaveAndAddBtn, Button dishSaveBtn, EditText etDishDesc, EditText etDishName, EditText etDishPrice, ImageView ivDishThumb, ImageView ivDishThumbAddSuccess, ImageView ivRedStar, ImageView ivRedStar2, LinearLayout layoutDishCategory, LinearLayout layoutDishPrice, LinearLayout layoutDishSaleTime, LinearLayout layoutFlavorSetting, LinearLayout layoutFormatSetting, LinearLayout layoutPeicaiSetting, CommonRecyclerView rcFormatList, Switch switchSpecialOffer, CommonTitleView toolbar, TextView tvDishCategory, TextView tvDishSaleTime, TextView tvDishThumb, TextView tvFlavorEmpty, TextView tvFormatEmpty, TextView tvPeicaiEmpty, TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dishSaveAndAddBtn = dishSaveAndAddBtn;
        this.dishSaveBtn = dishSaveBtn;
        this.etDishDesc = etDishDesc;
        this.etDishName = etDishName;
        this.etDishPrice = etDishPrice;
        this.ivDishThumb = ivDishThumb;
        this.ivDishThumbAddSuccess = ivDishThumbAddSuccess;
        this.ivRedStar = ivRedStar;
        this.ivRedStar2 = ivRedStar2;
        this.layoutDishCategory = layoutDishCategory;
        this.layoutDishPrice = layoutDishPrice;
        this.layoutDishSaleTime = layoutDishSaleTime;
        this.layoutFlavorSetting = layoutFlavorSetting;
        this.layoutFormatSetting = layoutFormatSetting;
        this.layoutPeicaiSetting = layoutPeicaiSetting;
        this.rcFormatList = rcFormatList;
        this.switchSpecialOffer = switchSpecialOffer;
        this.toolbar = toolbar;
        this.tvDishCategory = tvDishCategory;
        this.tvDishSaleTime = tvDishSaleTime;
        this.tvDishThumb = tvDishThumb;
        this.tvFlavorEmpty = tvFlavorEmpty;
        this.tvFormatEmpty = tvFormatEmpty;
        this.tvPeicaiEmpty = tvPeicaiEmpty;
        this.tvUnit = tvUnit;
    }

    @NonNull
    public static ActivityManageDishAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or only takes its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageDishAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil chooses the concrete class from the layout id, which is why this cast
        // succeeds.
        return (ActivityManageDishAddBinding)DataBindingUtil.inflate(inflater, R.layout.activity_manage_dish_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageDishAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent; the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManageDishAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Without a parent, the root element's layout attributes are not resolved, and the view
        // stays detached.
        return (ActivityManageDishAddBinding)DataBindingUtil.inflate(inflater, R.layout.activity_manage_dish_add, null, false, component);
    }

    public static ActivityManageDishAddBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_manage_dish_add layout.
     */
    public static ActivityManageDishAddBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // ViewDataBinding's static bind maps the views already in the tree; no inflation takes
        // place.
        return (ActivityManageDishAddBinding)bind(component, view, R.layout.activity_manage_dish_add);
    }
}
