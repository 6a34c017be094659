/*
 * Declares typed references to the views of the activity_public_account layout and one bindable
 * editable flag. It also offers static factories that inflate that layout or attach to an existing
 * view through DataBindingUtil. A concrete subclass passes every view to the constructor once and
 * implements setIsEditable. getIsEditable only reads the field that subclass writes, and how the
 * flag affects the views is decided in that subclass.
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

public abstract class ActivityPublicAccountBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once by the constructor, so the references stay fixed for
   * the lifetime of the binding.
   */
  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBossName;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUnionAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final CommonTitleView toolbar;

  @NonNull
  public final TextView tvAddLicense;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLabelAccount;

  @NonNull
  public final TextView tvLabelBankAccount;

  @NonNull
  public final TextView tvLabelBossName;

  @NonNull
  public final TextView tvLabelCreateAccount;

  @NonNull
  public final TextView tvLabelID;

  @NonNull
  public final TextView tvLabelPhone;

  @NonNull
  public final TextView tvLabelUnionAccount;

  @NonNull
  public final TextView tvLabelUploadBossPhoto;

  @NonNull
  public final TextView tvOpenBossPicDemo;

  @NonNull
  public final TextView tvOpenDemo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipDetail;

  @NonNull
  public final TextView tvUploadBack;

  @NonNull
  public final TextView tvUploadFront;

  @NonNull
  public final View vBack;

  @NonNull
  public final View vBgLicense;

  @NonNull
  public final View vFront;

  /**
   * Backing field for the editable flag. It is false until set and is meant to be written through
   * the subclass setter.
   */
  @Bindable
  protected boolean mIsEditable;

  /**
   * The parameters are positional: the subclass must pass each view in exactly this order. Views
   * of the same type passed out of order would still compile but would land in the wrong fields.
   */
  protected ActivityPublicAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etAccountName, EditText etBankAccount, EditText etBossName,
      EditText etId, EditText etPhone, EditText etUnionAccount, ImageView ivBack, ImageView ivFront,
      ImageView ivLicense, View line1, View line2, View line3, View line4, View line5,
      CommonTitleView toolbar, TextView tvAddLicense, TextView tvCommit, TextView tvLabelAccount,
      TextView tvLabelBankAccount, TextView tvLabelBossName, TextView tvLabelCreateAccount,
      TextView tvLabelID, TextView tvLabelPhone, TextView tvLabelUnionAccount,
      TextView tvLabelUploadBossPhoto, TextView tvOpenBossPicDemo, TextView tvOpenDemo,
      TextView tvTip, TextView tvTipDetail, TextView tvUploadBack, TextView tvUploadFront, View vBack,
      View vBgLicense, View vFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountName = etAccountName;
    this.etBankAccount = etBankAccount;
    this.etBossName = etBossName;
    this.etId = etId;
    this.etPhone = etPhone;
    this.etUnionAccount = etUnionAccount;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.ivLicense = ivLicense;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.toolbar = toolbar;
    this.tvAddLicense = tvAddLicense;
    this.tvCommit = tvCommit;
    this.tvLabelAccount = tvLabelAccount;
    this.tvLabelBankAccount = tvLabelBankAccount;
    this.tvLabelBossName = tvLabelBossName;
    this.tvLabelCreateAccount = tvLabelCreateAccount;
    this.tvLabelID = tvLabelID;
    this.tvLabelPhone = tvLabelPhone;
    this.tvLabelUnionAccount = tvLabelUnionAccount;
    this.tvLabelUploadBossPhoto = tvLabelUploadBossPhoto;
    this.tvOpenBossPicDemo = tvOpenBossPicDemo;
    this.tvOpenDemo = tvOpenDemo;
    this.tvTip = tvTip;
    this.tvTipDetail = tvTipDetail;
    this.tvUploadBack = tvUploadBack;
    this.tvUploadFront = tvUploadFront;
    this.vBack = vBack;
    this.vBgLicense = vBgLicense;
    this.vFront = vFront;
  }

  /**
   * Abstract so the subclass can request a rebind along with storing the value. Writing
   * mIsEditable directly would not update the views.
   */
  public abstract void setIsEditable(boolean isEditable);

  public boolean getIsEditable() {
    return mIsEditable;
  }

  @NonNull
  public static ActivityPublicAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublicAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id maps to this binding type. root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return (ActivityPublicAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_public_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublicAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublicAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view itself.
    return (ActivityPublicAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_public_account, null, false, component);
  }

  public static ActivityPublicAccountBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPublicAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an inflated activity_public_account layout. The base bind looks up
    // the binding for that layout id.
    return (ActivityPublicAccountBinding)bind(component, view, R.layout.activity_public_account);
  }
}
