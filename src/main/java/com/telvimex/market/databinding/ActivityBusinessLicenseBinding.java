/*
 * Exposes the views of the activity_business_license layout as public final fields: a CheckBox,
 * three EditTexts, an ImageView, four TextViews and a CommonTitleView. The static inflate
 * overloads build that layout through DataBindingUtil, and the bind overloads attach to a view
 * tree that was already inflated. Each returns DataBindingUtil's result cast to this abstract
 * type. Overloads without a component argument pass DataBindingUtil's default component, so every
 * path ends in one of the calls that name the layout id.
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
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityBusinessLicenseBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkDemo;

    @NonNull
    public final EditText creditNum;

    @NonNull
    public final EditText licenseName;

    @NonNull
    public final TextView licenseNameTip;

    @NonNull
    public final ImageView licensePic;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextView nameTitle;

    @NonNull
    public final TextView nextStep;

    @NonNull
    public final TextView selectLicensePic;

    @NonNull
    public final CommonTitleView title;

    /**
     * Each view is assigned once here into a final field, so a subclass must pass the views in
     * this parameter order and cannot swap them later.
     */
    protected ActivityBusinessLicenseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox checkDemo, EditText creditNum, EditText licenseName, TextView licenseNameTip, ImageView licensePic, EditText name, TextView nameTitle, TextView nextStep, TextView selectLicensePic, CommonTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkDemo = checkDemo;
        this.creditNum = creditNum;
        this.licenseName = licenseName;
        this.licenseNameTip = licenseNameTip;
        this.licensePic = licensePic;
        this.name = name;
        this.nameTitle = nameTitle;
        this.nextStep = nextStep;
        this.selectLicensePic = selectLicensePic;
        this.title = title;
    }

    @NonNull
    public static ActivityBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityBusinessLicenseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_business_license, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false mean the returned root is detached and carries no parent layout
        // parameters; the caller must add it to a container.
        return (ActivityBusinessLicenseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_business_license, null, false, component);
    }

    public static ActivityBusinessLicenseBinding bind(@NonNull View view) {
        // Wraps existing views using the default component; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_business_license layout.
     */
    public static ActivityBusinessLicenseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityBusinessLicenseBinding)bind(component, view, R.layout.activity_business_license);
    }
}
