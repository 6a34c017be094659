/*
 * Screen where a personal merchant fills in or changes a payout bank account: card number, holder
 * name, phone, ID number, and front and back certificate photos. onCreate takes the
 * WholeCertificationInfo from the page parameter and picks a mode from its edit type: doCreate for
 * a blank form, or doEdit for a form prefilled by setupInfo, which is editable for reEdit and
 * read-only for modify. Text listeners write each field straight into the shared certification
 * model, and that model's modify listener calls onModify to restyle the commit button. Photo
 * uploads come back as FileUploadEvent posts and are kept in photoInfoA and photoInfoB. doCommit
 * validates the model, then either opens the business licence page for a result or asks
 * AccountViewModel to update the account; a successful save closes this page and returns the card
 * number.
 */
package com.telvimex.market.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.listener.OnModifyListener;
import com.telvimex.market.common.utils.GlideUtils;
import com.telvimex.market.common.utils.SizeUtil;
import com.telvimex.market.common.utils.StringUtils;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.common.utils.ViewDataUtils;
import com.telvimex.market.common.widget.TakePhotoPopupWindow;
import com.telvimex.market.databinding.ActivityPersonalAccountBinding;
import com.telvimex.market.mine.bean.PhotoConfigBean;
import com.telvimex.market.mine.bean.certification.PhotoInfo;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo.CertificationEditType;
import com.telvimex.market.mine.event.FileUploadEvent;
import com.telvimex.market.mine.vm.AccountViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountPersonalActivity extends BaseActivity<AccountPersonalActivity.Param, ActivityPersonalAccountBinding>
    implements OnModifyListener {

  /**
   * Request code for the business licence page; a RESULT_OK from that page, seen in
   * onActivityResult, also ends this page with RESULT_OK.
   */
  public static final int REQUEST_CODE = 1000;

  private WholeCertificationInfo mCertificationInfo;

  private AccountViewModel mVm;

  /**
   * Front photo record (type "01"), kept apart from the certificate's photo list. setupInfo or
   * onFileUpload fills it, and the front preview opens its saved path, which stays unset until one
   * of them runs.
   */
  private PhotoInfo photoInfoA = new PhotoInfo();

  /**
   * Back photo record (type "02"), filled and used the same way as photoInfoA.
   */
  private PhotoInfo photoInfoB = new PhotoInfo();

  /**
   * Config for the photo being taken now; each takePhoto call replaces it, and the popup's success
   * callback fills it before it is posted as an event.
   */
  private PhotoConfigBean mPhotoConfigBean;

  /**
   * Kept so onActivityResult can hand results to the latest popup; it is null until the first
   * takePhoto call.
   */
  private TakePhotoPopupWindow mTakePhotoPopupWindow;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dataBinding.toolbar.setOnLeftClick(v -> finish());
    mVm = obtainViewModel(this, AccountViewModel.class);
    observeData();

    if (pageParams != null) {
      mCertificationInfo = pageParams.info;
      if (mCertificationInfo != null) {
        // Registering this activity on both sub-objects makes onModify run whenever the model
        // reports a change, which keeps the commit button's state current.
        mCertificationInfo.getInfo().getMerchantDetail().setOnModifyListener(this);
        mCertificationInfo.getInfo().getBankCardParam().setOnModifyListener(this);
        // Account type "01" is forced for every edit type, before the mode is chosen.
        mCertificationInfo.getInfo().getBankCardParam().setAccountType("01");
      }
    }

    // add and reEdit both leave the form editable. modify turns editing off but still goes through
    // doEdit, so it gets the same prefill, listeners and commit handler.
    if (mCertificationInfo.getEditType() == CertificationEditType.add) {
      dataBinding.setIsEditable(true);
      doCreate();
    } else if (mCertificationInfo.getEditType() == CertificationEditType.reEdit) {
      dataBinding.setIsEditable(true);
      doEdit();
    } else if (mCertificationInfo.getEditType() == CertificationEditType.modify) {
      dataBinding.setIsEditable(false);
      doEdit();
    }

    // Both previews pass the saved path of the matching photo record, so the path is unset if no
    // photo has been loaded or uploaded yet.
    dataBinding.ivFront.setOnClickListener(v -> existPhoto("01", photoInfoA.getSaved_file_path()));
    dataBinding.ivBack.setOnClickListener(v -> existPhoto("02", photoInfoB.getSaved_file_path()));
    dataBinding.tvOpenBossPicDemo.setOnClickListener(v -> {
      IPage.PageName.accountExample.pageParam = new AccountExampleActivity.PageParams(AccountExampleActivity.FLAG_ID);
      appStartPage(IPage.PageName.accountExample);
    });
  }

  private void observeData() {
    mVm.loading.observe(this, aBoolean -> {
      if (aBoolean) {
        showLoading("");
      } else {
        hideLoading();
      }
    });

    // The LiveData value may be null, so only an explicit true counts as a successful save.
    mVm.isSaveSuccess.observe(this, aBoolean -> {
      if (aBoolean != null && aBoolean) {
        Intent data = new Intent();
        // By this point doCommit has already stripped the spaces from the card number, so the
        // caller gets plain digits.
        data.putExtra("bankCardNo", mCertificationInfo.getInfo().getBankCardParam().getBankCardNo());
        setResult(RESULT_OK, data);
        finish();
      }
    });

    mVm.sendResult.observe(this, UIUtils::showToast);
  }

  @SuppressLint("CheckResult") private void doEdit() {

    dataBinding.toolbar.setTitle("修改收款账户");

    if (mCertificationInfo == null) {
      return;
    }

    // update info
    setupInfo();

    int blueColor = ContextCompat.getColor(this, R.color.text_color_1CA7F7);

    dataBinding.tvLabelBankAccount.setTextColor(blueColor);
    // The watcher is added only after setupInfo, so the stored card number set there is not
    // regrouped and not written back; only later edits are, as for the name, phone and ID fields.
    dataBinding.etBankAccount.addTextChangedListener(watcher);

    // RxTextView emits the current text on subscribe. Skipping it keeps the values just loaded by
    // setupInfo untouched; otherwise the name would be copied into both bank holder name and
    // principal person before the user types anything.
    addDisposable(RxTextView.textChanges(dataBinding.etName).skipInitialValue()
        .subscribe( text -> {
          String s = StringUtils.emptyIfNull(text);
          mCertificationInfo.getInfo().getBankCardParam().setBankCertName(s);
          mCertificationInfo.getInfo().getMerchantDetail().setPrincipalPerson(s);
        }));

    addDisposable(RxTextView.textChanges(dataBinding.etPhone).skipInitialValue()
        .subscribe( text -> {
          String s = StringUtils.emptyIfNull(text);
          mCertificationInfo.getInfo().getMerchantDetail().setPrincipalMobile(s);
        }));

    addDisposable(RxTextView.textChanges(dataBinding.etID).skipInitialValue()
        .subscribe( text -> {
          String s = StringUtils.emptyIfNull(text);
          mCertificationInfo.getInfo().getBankCardParam().setCertNo(s);
          mCertificationInfo.getInfo().getMerchantDetail().setPrincipalCertNo(s);
        }));

    dataBinding.tvUploadFront.setOnClickListener(v -> takePhoto("01"));
    dataBinding.tvUploadBack.setOnClickListener(v -> takePhoto("02"));

    // commit button
    dataBinding.tvCommit.setOnClickListener(v -> doCommit(mCertificationInfo.getEditType()));

    // In edit mode the commit button starts clickable without the integrity check; onModify
    // restyles it after later model changes.
    UIUtils.setButtonClickableStyle(this, dataBinding.tvCommit, true, -1, -1);
  }

  private void setupInfo() {

    dataBinding.etBankAccount.setText(mCertificationInfo.getInfo().getBankCardParam().getBankCardNo());

    dataBinding.etName.setText(mCertificationInfo.getInfo().getBankCardParam().getBankCertName());

    dataBinding.etPhone.setText(mCertificationInfo.getInfo().getMerchantDetail().getPrincipalMobile());

    dataBinding.etID.setText(mCertificationInfo.getInfo().getMerchantDetail().getPrincipalCertNo());

    // update photo info
    PhotoInfo photoA = mVm.getImgPath(mCertificationInfo.getPhoto_list(), "01");
    PhotoInfo photoB = mVm.getImgPath(mCertificationInfo.getPhoto_list(), "02");

    // When a stored front photo exists, it replaces the upload prompt. Its id, photo, type and
    // path are copied into photoInfoA so preview and commit see it, and certPhotoA is set on the
    // merchant detail.
    if (photoA != null) {
      dataBinding.ivFront.setVisibility(View.VISIBLE);
      dataBinding.tvUploadFront.setVisibility(View.GONE);
      GlideUtils.getInstance().showPic(this, dataBinding.ivFront, photoA.getSaved_file_path());

      photoInfoA.setSaved_file_id(photoA.getSaved_file_id());
      photoInfoA.setPhoto(photoA.getPhoto());
      photoInfoA.setPhotoType("01");
      photoInfoA.setSaved_file_path(photoA.getSaved_file_path());

      mCertificationInfo.getInfo().getMerchantDetail().setCertPhotoA(photoA.getPhoto());
    } else {
      dataBinding.ivFront.setVisibility(View.GONE);
      dataBinding.tvUploadFront.setVisibility(View.VISIBLE);
    }

    if (photoB != null) {
      dataBinding.ivBack.setVisibility(View.VISIBLE);
      dataBinding.tvUploadBack.setVisibility(View.GONE);
      GlideUtils.getInstance().showPic(this, dataBinding.ivBack, photoB.getSaved_file_path());

      photoInfoB.setSaved_file_id(photoB.getSaved_file_id());
      photoInfoB.setPhoto(photoB.getPhoto());
      photoInfoB.setPhotoType("02");
      photoInfoB.setSaved_file_path(photoB.getSaved_file_path());
      mCertificationInfo.getInfo().getMerchantDetail().setCertPhotoB(photoB.getPhoto());
    } else {
      dataBinding.ivBack.setVisibility(View.GONE);
      dataBinding.tvUploadBack.setVisibility(View.VISIBLE);
    }
  }

  @SuppressLint("CheckResult") private void doCreate() {

    dataBinding.toolbar.setTitle("填写收款账户");

    if (mCertificationInfo == null) {
      return;
    }

    // Certificate types are set only for a new form; edit modes keep whatever the loaded model
    // holds.
    mCertificationInfo.getInfo().getMerchantDetail().setPrincipalCertType("01");
    mCertificationInfo.getInfo().getBankCardParam().setCertType("01");

    dataBinding.etBankAccount.addTextChangedListener(watcher);

    // Without skipInitialValue, the current text of each field is written into the model at once
    // on subscribe, then again on every edit.
    addDisposable(RxTextView.textChanges(dataBinding.etName)
        .subscribe( text -> {
          String s = StringUtils.emptyIfNull(text);
          mCertificationInfo.getInfo().getBankCardParam().setBankCertName(s);
          mCertificationInfo.getInfo().getMerchantDetail().setPrincipalPerson(s);
        }));

    addDisposable(RxTextView.textChanges(dataBinding.etPhone)
        .subscribe( text -> {
          String s = StringUtils.emptyIfNull(text);
          mCertificationInfo.getInfo().getMerchantDetail().setPrincipalMobile(s);
        }));

    addDisposable(RxTextView.textChanges(dataBinding.etID)
        .subscribe( text -> {
          String s = StringUtils.emptyIfNull(text);
          mCertificationInfo.getInfo().getBankCardParam().setCertNo(s);
          mCertificationInfo.getInfo().getMerchantDetail().setPrincipalCertNo(s);
        }));
    // send code
    dataBinding.tvSendCode.setOnClickListener(view -> sendCode());
    // take photo
    dataBinding.tvUploadFront.setOnClickListener(v -> takePhoto("01"));
    dataBinding.tvUploadBack.setOnClickListener(v -> takePhoto("02"));

    dataBinding.tvCommit.setOnClickListener(v -> doCommit(mCertificationInfo.getEditType()));
  }

  private void doCommit(CertificationEditType type) {
    // Removes the grouping spaces the watcher inserts before validating, and writes the result
    // back. For example, "1234 5678 9" becomes "123456789".
    String bankCardNo = mCertificationInfo.getInfo().getBankCardParam().getBankCardNo().trim().replaceAll(" ", "");
    mCertificationInfo.getInfo().getBankCardParam().setBankCardNo(bankCardNo);

    // Validation runs before the switch, and the two photo records go through clearList whatever
    // the result.
    boolean validate = mVm.verifyValidate(this, mCertificationInfo, Constants.LicenseType.personal);
    ViewDataUtils.clearList(mCertificationInfo.getPhoto_list(), photoInfoA);
    ViewDataUtils.clearList(mCertificationInfo.getPhoto_list(), photoInfoB);
    //save
    switch (type) {
      // add has no break and falls through to reEdit, so both open the business licence page,
      // carrying the whole certificate, when validation passes.
      case add:

      case reEdit:
        if (validate) {
          IPage.PageName.businessLicense.pageParam = new BusinessLicenseActivity.PageParams(mCertificationInfo);
          appStartPageForResult(IPage.PageName.businessLicense, REQUEST_CODE);
        }
        break;
      // modify only sends the card number to the view model; isSaveSuccess then closes the page.
      case modify:
        if (validate) {
          mVm.updateAccount(mCertificationInfo.getInfo().getBankCardParam().getBankCardNo());
        }
        break;
      default:
        break;
    }
  }

  private void sendCode() {
    // An empty phone and a phone rejected by verifyPhone each show a toast and return before any
    // request or countdown starts.
    String phone = StringUtils.emptyIfNull(dataBinding.etPhone.getText());
    if (TextUtils.isEmpty(phone)) {
      showToast("请输入手机号");
      return;
    }

    if (!StringUtils.verifyPhone(phone)) {
      showToast("无效手机号!");
      return;
    }

    mVm.sendCode(phone);

    Drawable drawGrey = ContextCompat.getDrawable(this, R.drawable.bg_shape_stroke_999999);
    Drawable drawBlue = ContextCompat.getDrawable(this, R.drawable.bg_shape_stroke_1ca7f7_radius_5dp);
    int blue = ContextCompat.getColor(this, R.color.text_color_1CA7F7);
    int grey = ContextCompat.getColor(this, R.color.text_color_999999);

    // On subscribe the button is disabled and greyed with "60s". Each emitted value is shown as
    // seconds on the main thread, and the disposable is tracked so it can be released with the
    // activity.
    addDisposable(UIUtils.countDown(0, 1, 60).doOnSubscribe(disposable ->
    {
      dataBinding.tvSendCode.setEnabled(false);
      dataBinding.tvSendCode.setText(String.format("%ss", 60));
      dataBinding.tvSendCode.setBackground(drawGrey);
      dataBinding.tvSendCode.setTextColor(grey);
    }).observeOn(AndroidSchedulers.mainThread()).subscribe(next ->
    {
      dataBinding.tvSendCode.setText(String.format("%ss", next));
    }, error -> {
      dataBinding.tvSendCode.setBackground(drawBlue);
      dataBinding.tvSendCode.setText("获取验证码");
      dataBinding.tvSendCode.setEnabled(true);
      dataBinding.tvSendCode.setTextColor(blue);
    }, () -> {
      dataBinding.tvSendCode.setBackground(drawBlue);
      dataBinding.tvSendCode.setText("获取验证码");
      dataBinding.tvSendCode.setEnabled(true);
      dataBinding.tvSendCode.setTextColor(blue);
    }));
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_personal_account;
  }

  @Override protected boolean useDataBinding() {
    return true;
  }

  private void existPhoto(String status, String savedPath) {
    PhotoConfigBean photoConfigBean = new PhotoConfigBean();
    // Preview size is 330 by 185 dp, converted to pixels; takePhoto uses the same size.
    photoConfigBean.setWidth(SizeUtil.dp2px(330));
    photoConfigBean.setHeight(SizeUtil.dp2px(185));
    photoConfigBean.setFile_path(savedPath);
    photoConfigBean.setPhotoType(status);
    IPage.PageName.photoPreview.pageParam = new PhotoPreviewActivity.PageParams(photoConfigBean);
    appStartPage(IPage.PageName.photoPreview);
  }

  private void takePhoto(String photoStatus) {

    mPhotoConfigBean = new PhotoConfigBean();
    mPhotoConfigBean.setWidth(SizeUtil.dp2px(330));
    mPhotoConfigBean.setHeight(SizeUtil.dp2px(185));
    mPhotoConfigBean.setPhotoType(photoStatus);

    // On success the popup's ids and path are copied into the shared config bean, which is then
    // posted so onFileUpload updates the form on the main thread. Cancel and failure leave the
    // form unchanged.
    mTakePhotoPopupWindow = new TakePhotoPopupWindow(this, mPhotoConfigBean, new TakePhotoPopupWindow.TakePhotoListener() {
      @Override public void onSuccess(String savedFileId, String photoId, String filePath) {
        mPhotoConfigBean.setSaved_file_id(savedFileId);
        mPhotoConfigBean.setPhoto_id(photoId);
        mPhotoConfigBean.setFile_path(filePath);

        EventBus.getDefault().post(new FileUploadEvent(mPhotoConfigBean));
      }

      @Override public void onCancel() {

      }

      @Override public void onFail() {

      }
    });
    mTakePhotoPopupWindow.showFromBottom();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded to the popup first, since camera or gallery results may belong to
    // it, before checking for the business licence request.
    if (mTakePhotoPopupWindow != null) {
      mTakePhotoPopupWindow.attachToActivityForResult(requestCode, resultCode, data);
    }

    // Only an OK from the business licence page ends this page; this result carries no card number
    // extra, unlike a save through isSaveSuccess.
    if (requestCode == REQUEST_CODE && RESULT_OK == resultCode) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onFileUpload(FileUploadEvent event) {

    PhotoConfigBean bean = event.getBean();
    // The photo type routes the event: "01" updates the front record and view, "02" the back. Any
    // other type is ignored.
    if (bean.getPhotoType().equalsIgnoreCase("01")) {
      photoInfoA.setSaved_file_id(bean.getSaved_file_id());
      photoInfoA.setPhoto(bean.getPhoto_id());
      photoInfoA.setPhotoType("01");
      photoInfoA.setSaved_file_path(bean.getFile_path());

      mCertificationInfo.getInfo().getMerchantDetail().setCertPhotoA(bean.getPhoto_id());
      dataBinding.ivFront.setVisibility(View.VISIBLE);
      dataBinding.tvUploadFront.setVisibility(View.GONE);
      GlideUtils.getInstance().showPic(this, dataBinding.ivFront, bean.getFile_path());
    } else if (bean.getPhotoType().equalsIgnoreCase("02")) {
      photoInfoB.setSaved_file_id(bean.getSaved_file_id());
      photoInfoB.setPhoto(bean.getPhoto_id());
      photoInfoB.setPhotoType("02");
      photoInfoB.setSaved_file_path(bean.getFile_path());
      mCertificationInfo.getInfo().getMerchantDetail().setCertPhotoB(bean.getPhoto_id());
      dataBinding.ivBack.setVisibility(View.VISIBLE);
      dataBinding.tvUploadBack.setVisibility(View.GONE);
      GlideUtils.getInstance().showPic(this, dataBinding.ivBack, bean.getFile_path());
    }
  }

  @Override public void onModify() {
    // Rechecks completeness of the personal-licence fields on every model change and sets the
    // commit button's clickable style to match.
    boolean canCommit = mVm.verifyIntegrity(mCertificationInfo, Constants.LicenseType.personal);
    UIUtils.setButtonClickableStyle(this, dataBinding.tvCommit, canCommit, -1, -1);
  }

  // groups the bank card number in blocks of four digits
  private TextWatcher watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Removes existing spaces and regroups the digits. For "123456789" the loop appends a space
      // after the 4th and 8th characters, giving "1234 5678 9". Input shorter than 4 characters is
      // stored unchanged.
      String trim = s.toString().trim().replace(" ", "");
      StringBuilder sb = new StringBuilder();
      if (trim.length() >= 4) {
        // The listener is detached during setText; otherwise the rewrite would call
        // afterTextChanged again from inside itself.
        dataBinding.etBankAccount.removeTextChangedListener(this);
        for (int i = 0; i < trim.length(); i++) {
          sb.append(trim.charAt(i));
          if ((i + 1) % 4 == 0) {
            sb.append(" ");
          }
        }
        // A length that is a multiple of four leaves a trailing space: "12345678" builds "1234
        // 5678 ", which is cut back to "1234 5678".
        if (sb.toString().endsWith(" ")) {
          sb = new StringBuilder(sb.substring(0, sb.length() - 1));
        }
        dataBinding.etBankAccount.setText(sb.toString());
        dataBinding.etBankAccount.addTextChangedListener(this);
        // setText moves the cursor, so it is put back at the end of the regrouped text, after the
        // listener is re-attached.
        dataBinding.etBankAccount.setSelection(dataBinding.etBankAccount.getText().toString().length());
      } else {
        sb.append(trim);
      }

      // The model keeps the spaced form; doCommit strips the spaces again before validation and
      // saving.
      mCertificationInfo.getInfo().getBankCardParam().setBankCardNo(sb.toString());
    }
  };

  /**
   * Page parameter carrying the certificate that onCreate reads through pageParams.info.
   */
  public static  class Param extends IPage.IPageParams {

    private WholeCertificationInfo info;

    public Param(WholeCertificationInfo info) {
      this.info = info;
    }
  }
}
