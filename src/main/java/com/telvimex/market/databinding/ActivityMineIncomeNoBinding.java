/*
 * Exposes two views of the activity_mine_income_no layout, a title bar and a Button, as public
 * final fields, and offers static ways to obtain an instance. Every inflate overload ends in
 * DataBindingUtil.inflate with the same layout id, and every bind overload ends in the inherited
 * bind with that id. Each casts the result to this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets the fields once, and a
 * concrete subclass calls it with views it has already located in the tree.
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

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityMineIncomeNoBinding extends ViewDataBinding {

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final Button tvSave;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass shown passes 0 because this
     * layout observes no fields.
     */
    protected ActivityMineIncomeNoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CommonTitleView toolbar, Button tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvSave = tvSave;
    }

    @NonNull
    public static ActivityMineIncomeNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineIncomeNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityMineIncomeNoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mine_income_no, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineIncomeNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineIncomeNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the root view comes back unattached and no parent
        // layout params are applied to it.
        return (ActivityMineIncomeNoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mine_income_no, null, false, component);
    }

    public static ActivityMineIncomeNoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_mine_income_no layout.
     */
    public static ActivityMineIncomeNoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityMineIncomeNoBinding)bind(component, view, R.layout.activity_mine_income_no);
    }
}
