/*
 * Holds typed references to the five id-bearing views of the activity_license_and_bank_info layout
 * and offers static factories that produce them. The inflate overloads inflate that layout through
 * DataBindingUtil, which creates the concrete subclass and passes the views it finds to the
 * protected constructor. The bind overloads instead wrap a view tree that is already inflated.
 * Overloads without a DataBindingComponent pass DataBindingUtil's default component, so every
 * route ends in one of two library calls.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityLicenseAndBankInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView nextStep;

    @NonNull
    public final TextView officialAccount;

    @NonNull
    public final TextView personalAccount;

    @NonNull
    public final LinearLayout tipsView;

    @NonNull
    public final CommonTitleView title;

    /**
     * Stores each view once in a final field. The subclass passes the views in this parameter
     * order, which is alphabetical by field name, so both argument lists must change together when
     * a view is added.
     */
    protected ActivityLicenseAndBankInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView nextStep, TextView officialAccount, TextView personalAccount, LinearLayout tipsView, CommonTitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextStep = nextStep;
        this.officialAccount = officialAccount;
        this.personalAccount = personalAccount;
        this.tipsView = tipsView;
        this.title = title;
    }

    @NonNull
    public static ActivityLicenseAndBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseAndBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil picks the concrete binding class from the layout
        // id passed here.
        return (ActivityLicenseAndBankInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_license_and_bank_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLicenseAndBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent, so the returned root view is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseAndBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and false, the root element's layout attributes have no parent to
        // resolve against, and the caller must attach the view.
        return (ActivityLicenseAndBankInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_license_and_bank_info, null, false, component);
    }

    public static ActivityLicenseAndBankInfoBinding bind(@NonNull View view) {
        // Same default-component rule as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_license_and_bank_info layout.
     */
    public static ActivityLicenseAndBankInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Uses ViewDataBinding's static bind to map the views of an existing tree to this layout's
        // binding; nothing is inflated here.
        return (ActivityLicenseAndBankInfoBinding)bind(component, view, R.layout.activity_license_and_bank_info);
    }
}
