/*
 * Exposes the ten views with ids from the activity_check_out layout as public final fields: the
 * price texts, the discount field, the payment buttons and their containers, the content area and
 * the title. Static inflate overloads build the binding by inflating that layout, with or without
 * a parent, and use DataBindingUtil's default component when none is given. The bind overloads
 * wrap a root that was already inflated. The protected constructor sets each field once, and the
 * fields are final.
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

public abstract class ActivityCheckOutBinding extends ViewDataBinding {

    @NonNull
    public final Button aliPayBookBtn;

    @NonNull
    public final LinearLayout aliPayBtn;

    @NonNull
    public final Button cashPayBtn;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final EditText discountEdit;

    @NonNull
    public final TextView discountPrice;

    @NonNull
    public final TextView finalPrice;

    @NonNull
    public final CommonTitleView title;

    @NonNull
    public final Button wechatPayBookBtn;

    @NonNull
    public final LinearLayout wechatPayBtn;

    /**
     * A subclass must pass the ten views in this parameter order, which is alphabetical by field
     * name: aliPayBookBtn comes first and wechatPayBtn last. Three Buttons and three LinearLayouts
     * share types, so a swap among them would compile but bind the wrong view.
     */
    protected ActivityCheckOutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button aliPayBookBtn, LinearLayout aliPayBtn, Button cashPayBtn, LinearLayout contentView, EditText discountEdit, TextView discountPrice, TextView finalPrice, CommonTitleView title, Button wechatPayBookBtn, LinearLayout wechatPayBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliPayBookBtn = aliPayBookBtn;
        this.aliPayBtn = aliPayBtn;
        this.cashPayBtn = cashPayBtn;
        this.contentView = contentView;
        this.discountEdit = discountEdit;
        this.discountPrice = discountPrice;
        this.finalPrice = finalPrice;
        this.title = title;
        this.wechatPayBookBtn = wechatPayBookBtn;
        this.wechatPayBtn = wechatPayBtn;
    }

    @NonNull
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so this path ends in DataBindingUtil.inflate
        // with activity_check_out.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityCheckOutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_check_out, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Uses a null parent and attachToRoot false, so the returned root has no parent and the
        // caller must add it.
        return (ActivityCheckOutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_check_out, null, false, component);
    }

    public static ActivityCheckOutBinding bind(@NonNull View view) {
        // Fills in DataBindingUtil's default component before delegating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_check_out layout.
     */
    public static ActivityCheckOutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the library returned the binding for this layout id.
        return (ActivityCheckOutBinding)bind(component, view, R.layout.activity_check_out);
    }
}
