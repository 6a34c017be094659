/*
 * Provides a typed view holder for the sell-out dish group header layout, which holds one text
 * view for the group name. Static factories inflate the layout or attach to an existing view. With
 * no bindable variables, callers set the text through the public field.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class ItemSellOutDishGroupViewBinding extends android.databinding.ViewDataBinding {


    /**
     * Uses the process-wide default binding component; when attachToRoot is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ItemSellOutDishGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSellOutDishGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<ItemSellOutDishGroupViewBinding>inflate(inflater, com.telvimex.market.R.layout.item_sell_out_dish_group_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSellOutDishGroupViewBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ItemSellOutDishGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<ItemSellOutDishGroupViewBinding>inflate(inflater, com.telvimex.market.R.layout.item_sell_out_dish_group_view, null, false, bindingComponent);
    }

    public static ItemSellOutDishGroupViewBinding bind(@NonNull View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view having come from item_sell_out_dish_group_view.
     */
    public static ItemSellOutDishGroupViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        return (ItemSellOutDishGroupViewBinding) bind(bindingComponent, view, com.telvimex.market.R.layout.item_sell_out_dish_group_view);
    }

    /**
     * localFieldCount tells the base class how many observable fields to track; the single view
     * comes from the subclass.
     */
    protected ItemSellOutDishGroupViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView dishGroupName) {

        super(bindingComponent, root, localFieldCount);
        this.dishGroupName = dishGroupName;
    }

    @NonNull
    public final TextView dishGroupName;
}
