/*
 * Gives typed access to the activity_id_verify layout's get-code and next buttons, title bar and
 * code input, and holds one bindable string, mPhonenum, that the subclass writes into the layout.
 * The setter is abstract so the subclass can mark the value dirty and schedule a rebind, while the
 * getter here just returns the stored value. Static inflate and bind overloads create or attach
 * the binding; those without a component use DataBindingUtil's default one.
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
import android.widget.EditText;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityIdVerifyBinding extends ViewDataBinding {

    @NonNull
    public final Button getCodeBtn;

    @NonNull
    public final Button nextBtn;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final EditText verifyCodeEdit;

    /**
     * Written only through setPhonenum. It stays null until the first call, and null is an
     * accepted value.
     */
    @Bindable
    protected String mPhonenum;

    protected ActivityIdVerifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button getCodeBtn, Button nextBtn, CommonTitleView toolbar, EditText verifyCodeEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getCodeBtn = getCodeBtn;
        this.nextBtn = nextBtn;
        this.toolbar = toolbar;
        this.verifyCodeEdit = verifyCodeEdit;
    }

    /**
     * The implementation stores the value in mPhonenum and requests a rebind so the layout shows
     * it.
     */
    public abstract void setPhonenum(@Nullable String phonenum);

    @Nullable
    public String getPhonenum() {
        return mPhonenum;
    }

    @NonNull
    public static ActivityIdVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast depends on the library creating the binding class tied to this layout id.
        return (ActivityIdVerifyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_id_verify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Returns a detached tree, with no parent and no layout params from one.
        return (ActivityIdVerifyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_id_verify, null, false, component);
    }

    public static ActivityIdVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_id_verify layout.
     */
    public static ActivityIdVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityIdVerifyBinding)bind(component, view, R.layout.activity_id_verify);
    }
}
