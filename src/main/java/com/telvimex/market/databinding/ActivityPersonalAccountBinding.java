/*
 * Declares typed fields for thirteen views of activity_personal_account (four EditTexts, two
 * ImageViews, a title bar and six TextViews) plus one bindable boolean, mIsEditable. Reads of the
 * flag go through getIsEditable here, while writes go through the abstract setIsEditable, so the
 * subclass decides how a new value reaches the views and when they refresh. The static inflate and
 * bind overloads all resolve to the same layout id and cast the result to this type, using the
 * default DataBindingComponent when none is given.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityPersonalAccountBinding extends ViewDataBinding {

    @NonNull
    public final EditText etBankAccount;

    @NonNull
    public final EditText etID;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFront;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvLabelBankAccount;

    @NonNull
    public final TextView tvOpenBossPicDemo;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final TextView tvUploadBack;

    @NonNull
    public final TextView tvUploadFront;

    /**
     * Starts false, the Java default, until setIsEditable is called; it is protected so the
     * subclass can read it while binding.
     */
    @Bindable
    protected boolean mIsEditable;

    /**
     * Four EditTexts and six TextViews share types, so only the parameter position decides which
     * view lands in which field.
     */
    protected ActivityPersonalAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etBankAccount, EditText etID, EditText etName, EditText etPhone, ImageView ivBack, ImageView ivFront, CommonTitleView toolbar, TextView tvCommit, TextView tvLabelBankAccount, TextView tvOpenBossPicDemo, TextView tvSendCode, TextView tvUploadBack, TextView tvUploadFront) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBankAccount = etBankAccount;
        this.etID = etID;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivFront = ivFront;
        this.toolbar = toolbar;
        this.tvCommit = tvCommit;
        this.tvLabelBankAccount = tvLabelBankAccount;
        this.tvOpenBossPicDemo = tvOpenBossPicDemo;
        this.tvSendCode = tvSendCode;
        this.tvUploadBack = tvUploadBack;
        this.tvUploadFront = tvUploadFront;
    }

    /**
     * The subclass shown stores the value, marks the binding dirty and requests a rebind, so an
     * assignment reaches the views on a later pass rather than at once.
     */
    public abstract void setIsEditable(boolean isEditable);

    /**
     * Returns the stored value, which can differ from what the views show while a rebind is still
     * pending.
     */
    public boolean getIsEditable() {
        return mIsEditable;
    }

    @NonNull
    public static ActivityPersonalAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityPersonalAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_personal_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPersonalAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller has to place the returned
        // root itself.
        return (ActivityPersonalAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_personal_account, null, false, component);
    }

    public static ActivityPersonalAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_personal_account layout.
     */
    public static ActivityPersonalAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityPersonalAccountBinding)bind(component, view, R.layout.activity_personal_account);
    }
}
