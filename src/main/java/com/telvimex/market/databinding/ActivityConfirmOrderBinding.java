/*
 * Exposes the views of the activity_confirm_order layout as public final fields: the desk and pick
 * number fields, the tip field, the dish counts and lists, the pay amount, the confirm button and
 * the title. orderedDishes is also exposed, but it is a binding for an included layout, not a
 * view. Static inflate overloads inflate the layout through DataBindingUtil, using its default
 * component when none is given, and bind overloads wrap a root that was already inflated. The
 * protected constructor sets every field once.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityConfirmOrderBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmOrderBtn;

    @NonNull
    public final TextView deskNum;

    @NonNull
    public final LinearLayout deskView;

    @NonNull
    public final LinearLayout dishLayout;

    @NonNull
    public final TextView dishTotalNum;

    @NonNull
    public final LinearLayout orderDishLayout;

    /**
     * A nested binding, so its views are reached through its own fields and its root through
     * getRoot.
     */
    @NonNull
    public final LayoutOrderDishTimeBinding orderedDishes;

    @NonNull
    public final TextView payAmount;

    @NonNull
    public final EditText pickNum;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView selectedDishes;

    @NonNull
    public final EditText tipText;

    @NonNull
    public final CommonTitleView title;

    /**
     * Thirteen values follow the local field count in alphabetical field order. The count is how
     * many observable local fields the subclass registers with ViewDataBinding.
     */
    protected ActivityConfirmOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button confirmOrderBtn, TextView deskNum, LinearLayout deskView, LinearLayout dishLayout, TextView dishTotalNum, LinearLayout orderDishLayout, LayoutOrderDishTimeBinding orderedDishes, TextView payAmount, EditText pickNum, TextView priceText, TextView selectedDishes, EditText tipText, CommonTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmOrderBtn = confirmOrderBtn;
        this.deskNum = deskNum;
        this.deskView = deskView;
        this.dishLayout = dishLayout;
        this.dishTotalNum = dishTotalNum;
        this.orderDishLayout = orderDishLayout;
        this.orderedDishes = orderedDishes;
        this.payAmount = payAmount;
        this.pickNum = pickNum;
        this.priceText = priceText;
        this.selectedDishes = selectedDishes;
        this.tipText = tipText;
        this.title = title;
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the overload that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true and a non-null root, LayoutInflater adds the inflated view to
        // that root.
        return (ActivityConfirmOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Uses a null parent and attachToRoot false, so the caller attaches the returned root.
        return (ActivityConfirmOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_confirm_order, null, false, component);
    }

    public static ActivityConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_confirm_order layout.
     */
    public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the library built the binding for activity_confirm_order.
        return (ActivityConfirmOrderBinding)bind(component, view, R.layout.activity_confirm_order);
    }
}
