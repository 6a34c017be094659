/*
 * Provides a typed view holder for the dish selection item layout. Static factories inflate
 * item_select_dish or attach to a view already inflated from it. The protected constructor stores
 * ten views as final fields. No bindable variables are declared, so callers set the image,
 * checkbox, prices and texts directly through these fields.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemSelectDishBinding extends android.databinding.ViewDataBinding {


    /**
     * Uses the process-wide default binding component; when attachToRoot is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ItemSelectDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload that takes a parent ends here with the fixed item_select_dish layout
     * resource.
     */
    @NonNull
    public static ItemSelectDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<ItemSelectDishBinding>inflate(inflater, com.telvimex.market.R.layout.item_select_dish, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectDishBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ItemSelectDishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<ItemSelectDishBinding>inflate(inflater, com.telvimex.market.R.layout.item_select_dish, null, false, bindingComponent);
    }

    public static ItemSelectDishBinding bind(@NonNull View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view having come from item_select_dish, so that the library returns a
     * binding of this type.
     */
    public static ItemSelectDishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        return (ItemSelectDishBinding) bind(bindingComponent, view, com.telvimex.market.R.layout.item_select_dish);
    }

    /**
     * The subclass passes the views it located; localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected ItemSelectDishBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView arrowImg, CheckBox checkbox, TextView dishFormatLabel, TextView dishName, ImageView img, FrameLayout imgLayout, ImageView imgSellOut, TextView price, TextView priceLabel, TextView priceUnit) {

        super(bindingComponent, root, localFieldCount);
        this.arrowImg = arrowImg;
        this.checkbox = checkbox;
        this.dishFormatLabel = dishFormatLabel;
        this.dishName = dishName;
        this.img = img;
        this.imgLayout = imgLayout;
        this.imgSellOut = imgSellOut;
        this.price = price;
        this.priceLabel = priceLabel;
        this.priceUnit = priceUnit;
    }

    /**
     * Each view field is assigned once in the constructor and never reassigned; the NonNull marks
     * rely on the subclass finding every view.
     */
    @NonNull
    public final ImageView arrowImg;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView dishFormatLabel;

    @NonNull
    public final TextView dishName;

    @NonNull
    public final ImageView img;

    @NonNull
    public final FrameLayout imgLayout;

    @NonNull
    public final ImageView imgSellOut;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView priceUnit;
}
