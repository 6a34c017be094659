/*
 * Gives typed access to the four text inputs and the button of the activity_reg layout. Callers
 * get an instance from an inflate overload or attach one to an existing view with bind. Each
 * overload fills in any argument left out and ends in DataBindingUtil with R.layout.activity_reg,
 * casting the returned binding to this type. The view fields are set once by the constructor and
 * never change afterwards.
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

import com.telvimex.market.R;

public abstract class ActivityRegBinding extends ViewDataBinding {

    @NonNull
    public final EditText regAddress;

    @NonNull
    public final Button regBtn;

    @NonNull
    public final EditText regName;

    @NonNull
    public final EditText regPhone;

    @NonNull
    public final EditText regPwd;

    /**
     * Subclasses pass views they have already found in the layout. The parameters are in
     * alphabetical order of field name, so a subclass must match them argument by argument, not by
     * where each view sits in the layout.
     */
    protected ActivityRegBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText regAddress, Button regBtn, EditText regName, EditText regPhone, EditText regPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regAddress = regAddress;
        this.regBtn = regBtn;
        this.regName = regName;
        this.regPhone = regPhone;
        this.regPwd = regPwd;
    }

    @NonNull
    public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so any adapters installed with
        // DataBindingUtil.setDefaultComponent apply here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the new view is added to root. A null root means no parent
        // layout params are applied. The cast holds only because R.layout.activity_reg resolves to
        // this binding type.
        return (ActivityRegBinding)DataBindingUtil.inflate(inflater, R.layout.activity_reg, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false leave the returned root view unattached, so the caller must add
        // it to a hierarchy itself.
        return (ActivityRegBinding)DataBindingUtil.inflate(inflater, R.layout.activity_reg, null, false, component);
    }

    public static ActivityRegBinding bind(@NonNull View view) {
        // Uses the default component, as the short inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_reg layout.
     */
    public static ActivityRegBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityRegBinding)bind(component, view, R.layout.activity_reg);
    }
}
