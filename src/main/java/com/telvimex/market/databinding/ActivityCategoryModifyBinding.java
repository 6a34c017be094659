/*
 * Exposes the eleven views of the activity_category_modify layout as public final fields: an
 * EditText, an ImageView, two RadioButtons, a RadioGroup, a RecyclerView, a CommonTitleView and
 * four TextViews. The static inflate overloads create the layout through DataBindingUtil, and the
 * bind overloads attach to one already inflated; either way the result is cast to this abstract
 * type. Overloads missing a component argument forward with DataBindingUtil's default, so all of
 * them end in a call that names the layout id.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityCategoryModifyBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCategoryName;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final RadioButton rbDisable;

    @NonNull
    public final RadioButton rbEnable;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvLabelCategoryName;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSaveAndCreate;

    /**
     * The superclass takes the root and the local field count. The eleven views follow in this
     * fixed order and are each written once, so a subclass that passed them in another order would
     * mix up fields of the same type, such as the four TextViews.
     */
    protected ActivityCategoryModifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etCategoryName, ImageView ivEmpty, RadioButton rbDisable, RadioButton rbEnable, RadioGroup rg, RecyclerView rv, CommonTitleView toolbar, TextView tvEmpty, TextView tvLabelCategoryName, TextView tvSave, TextView tvSaveAndCreate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCategoryName = etCategoryName;
        this.ivEmpty = ivEmpty;
        this.rbDisable = rbDisable;
        this.rbEnable = rbEnable;
        this.rg = rg;
        this.rv = rv;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
        this.tvLabelCategoryName = tvLabelCategoryName;
        this.tvSave = tvSave;
        this.tvSaveAndCreate = tvSaveAndCreate;
    }

    @NonNull
    public static ActivityCategoryModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCategoryModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityCategoryModifyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_category_modify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCategoryModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCategoryModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityCategoryModifyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_category_modify, null, false, component);
    }

    /**
     * Binds existing views with the default component instead of inflating.
     */
    public static ActivityCategoryModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_category_modify layout.
     */
    public static ActivityCategoryModifyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityCategoryModifyBinding)bind(component, view, R.layout.activity_category_modify);
    }
}
