/*
 * Gives typed access to the nine views of the activity_table_order_review layout: a
 * CommonTitleView title, seven TextViews, a LinearLayout named dishLayout and a confirm Button.
 * The static inflate overloads build a new view tree from that layout, and bind wraps a tree that
 * has already been inflated. Both routes pass the layout id to the data binding library and cast
 * what it returns. The fields are set once in the constructor and never reassigned, so a caller
 * can use them as soon as a factory method returns.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

/**
 * Callers hold this abstract type, while ActivityTableOrderReviewBindingImpl finds the views in
 * the tree and handles the rebind bookkeeping.
 */
public abstract class ActivityTableOrderReviewBinding extends ViewDataBinding {

    @NonNull
    public final TextView addMoreDish;

    @NonNull
    public final Button confirmOrderBtn;

    @NonNull
    public final TextView deskNum;

    @NonNull
    public final LinearLayout dishLayout;

    @NonNull
    public final TextView payAmount;

    @NonNull
    public final TextView pickNum;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final CommonTitleView title;

    @NonNull
    public final TextView userNum;

    /**
     * The view parameters come in alphabetical order of field name, not in layout order. A
     * subclass must pass each view in its matching slot: seven of them are TextViews, so a swap
     * compiles and runs but wires the wrong view to a field.
     */
    protected ActivityTableOrderReviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView addMoreDish, Button confirmOrderBtn, TextView deskNum, LinearLayout dishLayout, TextView payAmount, TextView pickNum, TextView tipText, CommonTitleView title, TextView userNum) {
        // The parent stores the component and root and sizes its table of observed fields from
        // _localFieldCount; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addMoreDish = addMoreDish;
        this.confirmOrderBtn = confirmOrderBtn;
        this.deskNum = deskNum;
        this.dishLayout = dishLayout;
        this.payAmount = payAmount;
        this.pickNum = pickNum;
        this.tipText = tipText;
        this.title = title;
        this.userNum = userNum;
    }

    @NonNull
    public static ActivityTableOrderReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. The new tree takes layout parameters from root, and
        // is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTableOrderReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast depends on the library mapping R.layout.activity_table_order_review to this
        // binding type.
        return (ActivityTableOrderReviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_table_order_review, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTableOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a tree that is not given a parent container, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTableOrderReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and no attach, the root element's layout_* attributes are not
        // resolved against any container, and the caller must add the tree to a parent itself.
        return (ActivityTableOrderReviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_table_order_review, null, false, component);
    }

    public static ActivityTableOrderReviewBinding bind(@NonNull View view) {
        // For a tree inflated elsewhere; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_table_order_review layout.
     */
    public static ActivityTableOrderReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The library matches the root's tag against this layout id to choose and build the
        // implementation.
        return (ActivityTableOrderReviewBinding)bind(component, view, R.layout.activity_table_order_review);
    }
}
