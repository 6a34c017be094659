/*
 * Holds the six views of the activity_withdraw_deposit layout: a CommonTitleView toolbar, an
 * EditText edtMoney, a Button delBtn and three TextViews (all, balFreeze, tvSave). The inflate
 * overloads create the tree from that layout, and bind wraps an existing one. Both pass the layout
 * id to the data binding library and cast the result to this type. The fields are assigned once in
 * the constructor and stay fixed for the life of the binding.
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
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

/**
 * The implementation class ActivityWithdrawDepositBindingImpl supplies the view lookup and flag
 * handling behind this type.
 */
public abstract class ActivityWithdrawDepositBinding extends ViewDataBinding {

    @NonNull
    public final TextView all;

    @NonNull
    public final TextView balFreeze;

    @NonNull
    public final Button delBtn;

    /**
     * The only EditText among the fields; the library sets its value only when slot 2 is passed
     * in.
     */
    @NonNull
    public final EditText edtMoney;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvSave;

    /**
     * The order is alphabetical by field name (all, balFreeze, delBtn, ...). A subclass must match
     * it slot for slot, because the three TextView parameters could be swapped without any cast
     * failing.
     */
    protected ActivityWithdrawDepositBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView all, TextView balFreeze, Button delBtn, EditText edtMoney, CommonTitleView toolbar, TextView tvSave) {
        // The parent receives 0 observed fields from the subclass and so registers no observers.
        super(_bindingComponent, _root, _localFieldCount);
        this.all = all;
        this.balFreeze = balFreeze;
        this.delBtn = delBtn;
        this.edtMoney = edtMoney;
        this.toolbar = toolbar;
        this.tvSave = tvSave;
    }

    @NonNull
    public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The tree is sized against root and joined to it only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on the library registering this type for
        // R.layout.activity_withdraw_deposit.
        return (ActivityWithdrawDepositBinding)DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_deposit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // Form for a tree with no parent container, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent and no attach, the caller must add the returned root to a container
        // itself.
        return (ActivityWithdrawDepositBinding)DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_deposit, null, false, component);
    }

    public static ActivityWithdrawDepositBinding bind(@NonNull View view) {
        // Wraps a tree that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_withdraw_deposit layout.
     */
    public static ActivityWithdrawDepositBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id lets the library check the root's tag and choose the implementation.
        return (ActivityWithdrawDepositBinding)bind(component, view, R.layout.activity_withdraw_deposit);
    }
}
