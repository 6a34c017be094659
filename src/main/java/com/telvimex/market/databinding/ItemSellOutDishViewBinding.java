/*
 * Provides a typed view holder for a sell-out dish row. It holds the name and status texts, a
 * divider, and one bindable data variable. Callers set the data through the abstract setData,
 * whose implementation stores it in mData and schedules a rebind. getData returns what was stored
 * last, or null before any set.
 */
package com.telvimex.market.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.sellout.widget.SellOutDishItemView;

public abstract class ItemSellOutDishViewBinding extends android.databinding.ViewDataBinding {


    /**
     * Uses the process-wide default binding component; when attachToRoot is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ItemSellOutDishViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSellOutDishViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<ItemSellOutDishViewBinding>inflate(inflater, com.telvimex.market.R.layout.item_sell_out_dish_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSellOutDishViewBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ItemSellOutDishViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        return DataBindingUtil.<ItemSellOutDishViewBinding>inflate(inflater, com.telvimex.market.R.layout.item_sell_out_dish_view, null, false, bindingComponent);
    }

    public static ItemSellOutDishViewBinding bind(@NonNull View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view having come from item_sell_out_dish_view.
     */
    public static ItemSellOutDishViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        return (ItemSellOutDishViewBinding) bind(bindingComponent, view, com.telvimex.market.R.layout.item_sell_out_dish_view);
    }

    /**
     * Views arrive already located by the subclass; localFieldCount tells the base how many
     * observable fields to track.
     */
    protected ItemSellOutDishViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView dishName, TextView dishStatus, View divider) {

        super(bindingComponent, root, localFieldCount);
        this.dishName = dishName;
        this.dishStatus = dishStatus;
        this.divider = divider;
    }

    /**
     * Implementations are expected to store the value in mData and request a rebind, so the views
     * follow the new data.
     */
    public abstract void setData(@Nullable SellOutDishItemView.Data Data);

    @Nullable
    public SellOutDishItemView.Data getData() {

        return mData;
    }

    /**
     * Written only through setData, so reading it directly gives the same value as getData.
     */
    @Bindable
    protected SellOutDishItemView.Data mData;

    @NonNull
    public final TextView dishName;

    @NonNull
    public final TextView dishStatus;

    @NonNull
    public final View divider;
}
