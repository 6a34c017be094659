/*
 * Declares the binding for activity_account_info. The library finds two views, a button and a
 * title bar; there are also three bindable string variables for an account number, a holder and a
 * phone number. Getters read the protected fields directly. The setters are abstract, so the
 * concrete subclass can store the value, mark its dirty bit and request a rebind that writes the
 * text onto the layout. The static inflate and bind methods pass the layout id to the data binding
 * library, which creates that subclass.
 */
package com.telvimex.market.databinding;

import android.databinding.Bindable;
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

public abstract class ActivityAccountInfoBinding extends ViewDataBinding {

    @NonNull
    public final Button modInfoBtn;

    @NonNull
    public final CommonTitleView toolbar;

    @Bindable
    protected String mAccountnum;

    @Bindable
    protected String mAccountholder;

    @Bindable
    protected String mPhonenum;

    protected ActivityAccountInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button modInfoBtn, CommonTitleView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modInfoBtn = modInfoBtn;
        this.toolbar = toolbar;
    }

    /**
     * Implementations must record the change and request a rebind; assigning mAccountnum directly
     * would leave the view showing the old text.
     */
    public abstract void setAccountnum(@Nullable String accountnum);

    @Nullable
    public String getAccountnum() {
        return mAccountnum;
    }

    public abstract void setAccountholder(@Nullable String accountholder);

    @Nullable
    public String getAccountholder() {
        return mAccountholder;
    }

    public abstract void setPhonenum(@Nullable String phonenum);

    @Nullable
    public String getPhonenum() {
        return mPhonenum;
    }

    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAccountInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the root comes back detached and its layout_ attributes are not applied
        // against a container.
        return (ActivityAccountInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_info, null, false, component);
    }

    public static ActivityAccountInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_account_info layout.
     */
    public static ActivityAccountInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts the binding that the library finds or creates for this layout id.
        return (ActivityAccountInfoBinding)bind(component, view, R.layout.activity_account_info);
    }
}
