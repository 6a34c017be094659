/*
 * Gives typed access to the ten views of activity_add_employee: four text fields, a code group, a
 * title bar, three text views and a background view. No bindable variables are declared. The
 * static inflate and bind methods pass the layout id to the data binding library, which creates
 * the concrete subclass, maps each view once and hands them to the protected constructor. Callers
 * read the final fields afterwards instead of searching the tree.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityAddEmployeeBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etNo;

    @NonNull
    public final EditText etPhoneNo;

    @NonNull
    public final LinearLayout groupCode;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvChooseRole;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vBg;

    /**
     * Arguments arrive in alphabetical field order, not slot order, and the subclass reorders its
     * slots to match. Adding a view therefore means updating both this list and the subclass's
     * casts.
     */
    protected ActivityAddEmployeeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etCode, EditText etName, EditText etNo, EditText etPhoneNo, LinearLayout groupCode, CommonTitleView toolbar, TextView tvChooseRole, TextView tvFinish, TextView tvSendCode, View vBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etName = etName;
        this.etNo = etNo;
        this.etPhoneNo = etPhoneNo;
        this.groupCode = groupCode;
        this.toolbar = toolbar;
        this.tvChooseRole = tvChooseRole;
        this.tvFinish = tvFinish;
        this.tvSendCode = tvSendCode;
        this.vBg = vBg;
    }

    @NonNull
    public static ActivityAddEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAddEmployeeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_employee, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and attachToRoot false give a detached root whose layout_ attributes are not
        // applied.
        return (ActivityAddEmployeeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_employee, null, false, component);
    }

    public static ActivityAddEmployeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_add_employee layout.
     */
    public static ActivityAddEmployeeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts the binding the library creates or finds for this layout id.
        return (ActivityAddEmployeeBinding)bind(component, view, R.layout.activity_add_employee);
    }
}
