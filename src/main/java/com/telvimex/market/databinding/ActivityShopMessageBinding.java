/*
 * Gives typed access to the fourteen id-bearing views of the activity_shop_message layout. These
 * are a CommonTitleView toolbar, two LinearLayout photo areas with an ImageView, five text inputs,
 * a CheckBox and several TextViews. An instance comes from an inflate overload or from bind on an
 * existing root. Each overload fills in the default component when none is given and ends in
 * DataBindingUtil with R.layout.activity_shop_message, casting the result to this type. The fields
 * are final and set once by the constructor.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityShopMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView address;

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final EditText contactsName;

    @NonNull
    public final EditText contactsPhone;

    @NonNull
    public final EditText detailAdress;

    @NonNull
    public final LinearLayout headPhoto;

    @NonNull
    public final ImageView ivheadPhoto;

    @NonNull
    public final EditText servicePhone;

    @NonNull
    public final EditText shopName;

    @NonNull
    public final LinearLayout shopPhoto;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvPhoto;

    @NonNull
    public final TextView tvSave;

    /**
     * The fourteen view parameters are in alphabetical order of field name, from address to
     * tvSave. A subclass must supply its views in exactly this order, whatever their position in
     * the layout. Because several parameters share a type, a swapped argument still compiles but
     * wires the wrong view.
     */
    protected ActivityShopMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView address, CheckBox cbSelect, EditText contactsName, EditText contactsPhone, EditText detailAdress, LinearLayout headPhoto, ImageView ivheadPhoto, EditText servicePhone, EditText shopName, LinearLayout shopPhoto, CommonTitleView toolbar, TextView tvAgreement, TextView tvPhoto, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.cbSelect = cbSelect;
        this.contactsName = contactsName;
        this.contactsPhone = contactsPhone;
        this.detailAdress = detailAdress;
        this.headPhoto = headPhoto;
        this.ivheadPhoto = ivheadPhoto;
        this.servicePhone = servicePhone;
        this.shopName = shopName;
        this.shopPhoto = shopPhoto;
        this.toolbar = toolbar;
        this.tvAgreement = tvAgreement;
        this.tvPhoto = tvPhoto;
        this.tvSave = tvSave;
    }

    @NonNull
    public static ActivityShopMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the view is added to root. With a null root no parent layout
        // params are applied. The cast relies on R.layout.activity_shop_message resolving to this
        // binding type.
        return (ActivityShopMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shop_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShopMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false return an unattached tree that the caller must add to a
        // hierarchy.
        return (ActivityShopMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shop_message, null, false, component);
    }

    public static ActivityShopMessageBinding bind(@NonNull View view) {
        // Uses the default component, as the short inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_shop_message layout.
     */
    public static ActivityShopMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityShopMessageBinding)bind(component, view, R.layout.activity_shop_message);
    }
}
