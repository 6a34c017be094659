/*
 * Collects a receiving account's details and three photos, and writes them into a
 * WholeCertificationInfo record passed in through Param. Typed text reaches the record through
 * RxTextView subscriptions and two grouping TextWatchers. The record's sub-objects call back
 * onModify, which reruns the integrity check that styles the commit button. Photos go from the
 * takePhoto popup, through a posted FileUploadEvent, into onFileUpload, which updates the held
 * PhotoInfo, the record and the views. On commit, add and reEdit continue to the business license
 * page for a result, while modify saves through AccountViewModel and finishes when isSaveSuccess
 * turns true.
 */
package com.telvimex.market.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.telvimex.market.databinding.ActivityPublicAccountBinding;
import com.telvimex.market.mine.bean.PhotoConfigBean;
import com.telvimex.market.mine.bean.certification.PhotoInfo;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo;
import com.telvimex.market.mine.event.FileUploadEvent;
import com.telvimex.market.mine.vm.AccountViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnModifyListener so the record's merchant detail and bank card param can report edits
 * back to this page.
 */
public class AccountPublicActivity extends BaseActivity<AccountPublicActivity.Param, ActivityPublicAccountBinding>
        implements OnModifyListener {
    /**
     * The record every step shares: onCreate takes it from Param, listeners and upload events
     * write into it, and doCommit validates and submits it.
     */
    private WholeCertificationInfo mCertificationInfo;
    /**
     * Obtained in onCreate before observeData subscribes to its loading and save-result LiveData.
     */
    private AccountViewModel mVm;

    /**
     * Config for the current photo request; replaced on every takePhoto call and filled in by the
     * popup's success callback.
     */
    private PhotoConfigBean mPhotoConfigBean;
    /**
     * Kept so onActivityResult can hand results to the latest popup; null until the first upload
     * tap.
     */
    private TakePhotoPopupWindow mTakePhotoPopupWindow;
    /**
     * The three current photos for types "01", "02" and "05", in that order, matching ivFront,
     * ivBack and ivLicense. Each is filled from the loaded photo list in showInfo or from an
     * upload event, and is read by the preview clicks and doCommit.
     */
    private PhotoInfo photoInfoA = new PhotoInfo();
    private PhotoInfo photoInfoB = new PhotoInfo();
    private PhotoInfo photoInfoC = new PhotoInfo();

    private static final String TAG = AccountPersonalActivity.class.getSimpleName();
    /**
     * Request code for the business license page started by doCommit; onActivityResult matches on
     * it.
     */
    public static final int REQUEST_CODE = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_account;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    /**
     * Sets the page up in a fixed order: ViewModel and observers first, then the record from
     * Param, then the mode setup that reads that record, then the click handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding.toolbar.setOnLeftClick(v -> finish());
        mVm = obtainViewModel(this, AccountViewModel.class);
        observeData();
        if (pageParams != null) {
            mCertificationInfo = pageParams.info;
            if (mCertificationInfo != null) {
                // Registering on both sub-objects lets their changes reach onModify, which
                // rechecks integrity and restyles the commit button.
                mCertificationInfo.getInfo().getMerchantDetail().setOnModifyListener(this);
                mCertificationInfo.getInfo().getBankCardParam().setOnModifyListener(this);
                // The account type is forced to "02" each time the page opens, whatever the
                // incoming record held.
                mCertificationInfo.getInfo().getBankCardParam().setAccountType("02");
            }
        }

        // add and reEdit keep the fields editable, while modify clears the binding flag but still
        // runs doEdit's listeners and commit handler. Any other edit type runs neither setup, so
        // no commit handler is attached.
        if (mCertificationInfo.getEditType() == WholeCertificationInfo.CertificationEditType.add) {
            dataBinding.setIsEditable(true);
            doAdd();
        } else if (mCertificationInfo.getEditType() == WholeCertificationInfo.CertificationEditType.reEdit) {
            dataBinding.setIsEditable(true);
            doEdit();
        } else if (mCertificationInfo.getEditType() == WholeCertificationInfo.CertificationEditType.modify) {
            dataBinding.setIsEditable(false);
            doEdit();
        }

        // These clicks can only fire once the image view is visible, which showInfo or
        // onFileUpload arranges after a photo exists. Each passes its type code with the stored
        // path.
        dataBinding.ivFront.setOnClickListener(v -> existPhoto("01", photoInfoA.getSaved_file_path()));
        dataBinding.ivBack.setOnClickListener(v -> existPhoto("02", photoInfoB.getSaved_file_path()));
        dataBinding.ivLicense.setOnClickListener(v -> existPhoto("05", photoInfoC.getSaved_file_path()));

        dataBinding.tvOpenBossPicDemo.setOnClickListener(v -> {
            // The example page is chosen by the flag passed: FLAG_ID for the principal photo
            // sample and FLAG_OPENING_PERMIT for the general sample.
            IPage.PageName.accountExample.pageParam = new AccountExampleActivity.PageParams(AccountExampleActivity.FLAG_ID);
            appStartPage(IPage.PageName.accountExample);
        });
        dataBinding.tvOpenDemo.setOnClickListener(v -> {
            IPage.PageName.accountExample.pageParam = new AccountExampleActivity.PageParams(AccountExampleActivity.FLAG_OPENING_PERMIT);
            appStartPage(IPage.PageName.accountExample);
        });
        // Upload taps open the photo popup with the same type codes; the outcome returns through
        // onFileUpload.
        dataBinding.tvUploadFront.setOnClickListener(v -> takePhoto("01"));
        dataBinding.tvUploadBack.setOnClickListener(v -> takePhoto("02"));
        dataBinding.tvAddLicense.setOnClickListener(v -> takePhoto("05"));
    }

    /**
     * Edit flow: fills the fields from the record first and only then attaches the watchers and
     * subscriptions, so the loaded values enter the views without being reformatted or written
     * back.
     */
    private void doEdit() {
        dataBinding.toolbar.setTitle("修改收款账户");
        if (mCertificationInfo == null) {
            Log.e(TAG, "doEdit: WholeCertificationInfo is null");
            return;
        }
        showInfo();
        // In edit mode the commit button starts in its clickable style; after that, onModify
        // restyles it from the integrity check.
        UIUtils.setButtonClickableStyle(this, dataBinding.tvCommit, true, -1, -1);
        dataBinding.etUnionAccount.addTextChangedListener(unionWatcher);
        dataBinding.etBankAccount.addTextChangedListener(accountWatcher);
        // skipInitialValue drops the emission of the text showInfo just set, so the record is
        // written only on real edits.
        addDisposable(RxTextView.textChanges(dataBinding.etBossName).skipInitialValue().subscribe(charSequence -> {
            String s = StringUtils.emptyIfNull(charSequence);
            mCertificationInfo.getInfo().getMerchantDetail().setPrincipalPerson(s);
        }));

        addDisposable(RxTextView.textChanges(dataBinding.etPhone).skipInitialValue().subscribe(charSequence -> {
            String s = StringUtils.emptyIfNull(charSequence);
            mCertificationInfo.getInfo().getMerchantDetail().setPrincipalMobile(s);
        }));

        // One ID field feeds both the bank card's cert number and the principal's cert number,
        // which keeps the two equal.
        addDisposable(RxTextView.textChanges(dataBinding.etId).skipInitialValue().subscribe(charSequence -> {
            String s = StringUtils.emptyIfNull(charSequence);
            mCertificationInfo.getInfo().getBankCardParam().setCertNo(s);
            mCertificationInfo.getInfo().getMerchantDetail().setPrincipalCertNo(s);
        }));

        // The account name is copied to three places: the card holder name, the merchant name and
        // the legal person.
        addDisposable(RxTextView.textChanges(dataBinding.etAccountName).skipInitialValue().subscribe(charSequence -> {
            String s = StringUtils.emptyIfNull(charSequence);
            mCertificationInfo.getInfo().getBankCardParam().setBankCertName(s);
            mCertificationInfo.getInfo().setMerchantName(s);
            mCertificationInfo.getInfo().getMerchantDetail().setLegalPerson(s);
        }));
        // The record's edit type is read at click time, so modify and reEdit share this setup but
        // take different branches in doCommit.
        dataBinding.tvCommit.setOnClickListener(v -> doCommit(mCertificationInfo.getEditType()));
    }

    /**
     * Copies record values into the fields, with the card and contact-line numbers formatted by
     * StringUtils, then looks up one photo-list entry per type code.
     */
    private void showInfo() {
        dataBinding.etAccountName.setText(mCertificationInfo.getInfo().getBankCardParam().getBankCertName());
        dataBinding.etBankAccount.setText(StringUtils.getFormatAccount(mCertificationInfo.getInfo().getBankCardParam().getBankCardNo()));
        dataBinding.etUnionAccount.setText(StringUtils.getFormatAccount(mCertificationInfo.getInfo().getBankCardParam().getContactLine()));
        dataBinding.etBossName.setText(mCertificationInfo.getInfo().getMerchantDetail().getPrincipalPerson());
        dataBinding.etId.setText(mCertificationInfo.getInfo().getMerchantDetail().getPrincipalCertNo());
        dataBinding.etPhone.setText(mCertificationInfo.getInfo().getMerchantDetail().getPrincipalMobile());

        // These locals shadow the fields of the same names; any found values are copied into the
        // fields through this., so the fields keep their own objects.
        PhotoInfo photoInfoA = mVm.getImgPath(mCertificationInfo.getPhoto_list(), "01");
        PhotoInfo photoInfoB = mVm.getImgPath(mCertificationInfo.getPhoto_list(), "02");
        PhotoInfo photoInfoC = mVm.getImgPath(mCertificationInfo.getPhoto_list(), "05");
        // With a photo, the image shows and the upload prompt is GONE; without one, it is the
        // reverse. The photo id is also written into the merchant detail, so the record matches
        // what is displayed.
        if (photoInfoA != null) {
            dataBinding.ivFront.setVisibility(View.VISIBLE);
            dataBinding.tvUploadFront.setVisibility(View.GONE);
            GlideUtils.getInstance().showPic(this, dataBinding.ivFront, photoInfoA.getSaved_file_path());
            this.photoInfoA.setSaved_file_id(photoInfoA.getSaved_file_id());
            this.photoInfoA.setPhoto(photoInfoA.getPhoto());
            this.photoInfoA.setPhotoType("01");
            this.photoInfoA.setSaved_file_path(photoInfoA.getSaved_file_path());
            mCertificationInfo.getInfo().getMerchantDetail().setCertPhotoA(photoInfoA.getPhoto());
        } else {
            dataBinding.ivFront.setVisibility(View.GONE);
            dataBinding.tvUploadFront.setVisibility(View.VISIBLE);
        }

        if (photoInfoB != null) {
            dataBinding.ivBack.setVisibility(View.VISIBLE);
            dataBinding.tvUploadBack.setVisibility(View.GONE);
            GlideUtils.getInstance().showPic(this, dataBinding.ivBack, photoInfoB.getSaved_file_path());
            this.photoInfoB.setSaved_file_id(photoInfoB.getSaved_file_id());
            this.photoInfoB.setPhoto(photoInfoB.getPhoto());
            this.photoInfoB.setPhotoType("02");
            this.photoInfoB.setSaved_file_path(photoInfoB.getSaved_file_path());
            mCertificationInfo.getInfo().getMerchantDetail().setCertPhotoB(photoInfoB.getPhoto());
        } else {
            dataBinding.ivBack.setVisibility(View.GONE);
            dataBinding.tvUploadBack.setVisibility(View.VISIBLE);
        }

        if (photoInfoC != null) {
            dataBinding.ivLicense.setVisibility(View.VISIBLE);
            dataBinding.tvAddLicense.setVisibility(View.GONE);
            GlideUtils.getInstance().showPic(this, dataBinding.ivLicense, photoInfoC.getSaved_file_path());
            this.photoInfoC.setSaved_file_id(photoInfoC.getSaved_file_id());
            this.photoInfoC.setPhoto(photoInfoC.getPhoto());
            this.photoInfoC.setPhotoType("05");
            this.photoInfoC.setSaved_file_path(photoInfoC.getSaved_file_path());
            mCertificationInfo.getInfo().getMerchantDetail().setIndustryLicensePhoto(photoInfoC.getPhoto());
        } else {
            dataBinding.ivLicense.setVisibility(View.GONE);
            dataBinding.tvAddLicense.setVisibility(View.VISIBLE);
        }
    }

    private void observeData() {
        // The ViewModel's loading state shows or hides the loading dialog.
        mVm.loading.observe(this, aBoolean -> {
            if (aBoolean) {
                showLoading("");
            } else {
                hideLoading();
            }
        });
        // A null value is ignored and false does nothing. Only true ends the page, returning the
        // card number that doCommit has already stripped of spaces.
        mVm.isSaveSuccess.observe(this, aBoolean -> {
            if (aBoolean == null) return;
            if (aBoolean) {
                Intent intent = new Intent();
                intent.putExtra("bankCardNo", mCertificationInfo.getInfo().getBankCardParam().getBankCardNo());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Add flow: sets principal cert type "01" and the add title, then attaches the same watchers
     * and listeners as doEdit. Without skipInitialValue, each field's starting text is written
     * into the record as soon as its subscription starts. The commit button's style is left to
     * onModify.
     */
    private void doAdd() {
        mCertificationInfo.getInfo().getMerchantDetail().setPrincipalCertType("01");
        dataBinding.toolbar.setTitle("填写收款账户");
        if (mCertificationInfo == null) {
            Log.e(TAG, "doEdit: WholeCertificationInfo is null");
            return;
        }
        dataBinding.etUnionAccount.addTextChangedListener(unionWatcher);
        dataBinding.etBankAccount.addTextChangedListener(accountWatcher);
        addDisposable(RxTextView.textChanges(dataBinding.etBossName).subscribe(charSequence -> {
            String s = StringUtils.emptyIfNull(charSequence);
            mCertificationInfo.getInfo().getMerchantDetail().setPrincipalPerson(s);
        }));

        addDisposable(RxTextView.textChanges(dataBinding.etPhone).subscribe(charSequence -> {
            String s = StringUtils.emptyIfNull(charSequence);
            mCertificationInfo.getInfo().getMerchantDetail().setPrincipalMobile(s);
        }));

        addDisposable(RxTextView.textChanges(dataBinding.etId).subscribe(charSequence -> {
            String s = StringUtils.emptyIfNull(charSequence);
            mCertificationInfo.getInfo().getBankCardParam().setCertNo(s);
            mCertificationInfo.getInfo().getMerchantDetail().setPrincipalCertNo(s);
        }));

        addDisposable(RxTextView.textChanges(dataBinding.etAccountName).subscribe(charSequence -> {
            String s = StringUtils.emptyIfNull(charSequence);
            mCertificationInfo.getInfo().getBankCardParam().setBankCertName(s);
            mCertificationInfo.getInfo().setMerchantName(s);
            mCertificationInfo.getInfo().getMerchantDetail().setLegalPerson(s);
        }));
        dataBinding.tvCommit.setOnClickListener(v -> doCommit(mCertificationInfo.getEditType()));
    }

    /**
     * Removes the grouping spaces the watchers insert from the card number and contact line, then
     * validates the record for the official license type.
     */
    private void doCommit(WholeCertificationInfo.CertificationEditType type) {
        String s = mCertificationInfo.getInfo().getBankCardParam().getBankCardNo().trim().replaceAll(" ", "");
        mCertificationInfo.getInfo().getBankCardParam().setBankCardNo(s);
        String contactLine = mCertificationInfo.getInfo().getBankCardParam().getContactLine().trim().replaceAll(" ", "");
        mCertificationInfo.getInfo().getBankCardParam().setContactLine(contactLine);
        boolean validate = mVm.verifyValidate(this, mCertificationInfo, Constants.LicenseType.official);

        // The three PhotoInfo objects go to ViewDataUtils.clearList whether or not validation
        // passed.
        ViewDataUtils.clearList(mCertificationInfo.getPhoto_list(), photoInfoA);
        ViewDataUtils.clearList(mCertificationInfo.getPhoto_list(), photoInfoB);
        ViewDataUtils.clearList(mCertificationInfo.getPhoto_list(), photoInfoC);

        // add and reEdit continue to the business license page with the same record and wait for
        // its result. modify saves only the card number through the ViewModel, and the outcome
        // arrives on isSaveSuccess. If validation fails, nothing further happens.
        switch (type) {
            case add:
            case reEdit:
                if (validate) {
                    IPage.PageName.businessLicense.pageParam = new BusinessLicenseActivity.PageParams(mCertificationInfo);
                    appStartPageForResult(IPage.PageName.businessLicense, REQUEST_CODE);
                }
                break;
            case modify:
                if (validate) {
                    mVm.updateAccount(mCertificationInfo.getInfo().getBankCardParam().getBankCardNo());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Regroups the bank card number into blocks of four as the user types and stores the grouped
     * text in the record.
     */
    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Existing spaces are stripped first, so regrouping never doubles them.
            String newStr = s.toString().trim().replace(" ", "");
            StringBuilder sb = new StringBuilder();
            // Example: "12345678" builds "1234 5678 " and the trailing space is cut, giving "1234
            // 5678"; "12345" gives "1234 5". Below four digits the field is left as typed.
            if (newStr.length() >= 4) {
                // The watcher is removed around setText because setText would otherwise call
                // afterTextChanged again and loop.
                dataBinding.etBankAccount.removeTextChangedListener(this);
                for (int i = 0; i < newStr.length(); i++) {
                    sb.append(newStr.charAt(i));
                    if ((i + 1) % 4 == 0) {
                        sb.append(" ");
                    }
                }
                if (sb.toString().endsWith(" ")) {
                    sb = new StringBuilder(sb.substring(0, sb.length() - 1));
                }
                dataBinding.etBankAccount.setText(sb.toString());
                dataBinding.etBankAccount.addTextChangedListener(this);
                // The cursor is moved to the end because replacing the text moves it.
                dataBinding.etBankAccount.setSelection(dataBinding.etBankAccount.getText().toString().length());
            }
            // With fewer than four digits sb stays empty, so the space-free text is stored
            // instead; doCommit strips spaces from either form.
            mCertificationInfo.getInfo().getBankCardParam().setBankCardNo(sb.length() > 0 ? sb.toString() : newStr);
        }
    };

    /**
     * Applies the same four-digit grouping as accountWatcher to the contact-line field and stores
     * the result as the contact line.
     */
    private TextWatcher unionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String newStr = s.toString().trim().replace(" ", "");
            StringBuilder sb = new StringBuilder();
            if (newStr.length() >= 4) {
                dataBinding.etUnionAccount.removeTextChangedListener(this);
                for (int i = 0; i < newStr.length(); i++) {
                    sb.append(newStr.charAt(i));
                    if ((i + 1) % 4 == 0) {
                        sb.append(" ");
                    }
                }
                if (sb.toString().endsWith(" ")) {
                    sb = new StringBuilder(sb.substring(0, sb.length() - 1));
                }
                dataBinding.etUnionAccount.setText(sb.toString());
                dataBinding.etUnionAccount.addTextChangedListener(this);
                dataBinding.etUnionAccount.setSelection(dataBinding.etUnionAccount.getText().toString().length());
            }
            mCertificationInfo.getInfo().getBankCardParam().setContactLine(sb.length() > 0 ? sb.toString() : newStr);
        }
    };

    /**
     * Runs when the merchant detail or bank card param report a change. The integrity check for
     * the official license type decides whether the commit button looks clickable.
     */
    @Override
    public void onModify() {
        boolean canCommit = mVm.verifyIntegrity(mCertificationInfo, Constants.LicenseType.official);
        UIUtils.setButtonClickableStyle(this, dataBinding.tvCommit, canCommit, -1, -1);
    }

    /**
     * Handles the FileUploadEvent posted by takePhoto's success callback, delivered on the main
     * thread. The type code, compared ignoring case, picks the PhotoInfo, the record field and the
     * views; unknown types change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUpload(FileUploadEvent event) {
        PhotoConfigBean bean = event.getBean();
        if (bean.getPhotoType().equalsIgnoreCase("01")) {
            photoInfoA.setSaved_file_id(bean.getSaved_file_id());
            photoInfoA.setPhoto(bean.getPhoto_id());
            photoInfoA.setPhotoType("01");
            photoInfoA.setSaved_file_path(bean.getFile_path());
            mCertificationInfo.getInfo().getMerchantDetail().setCertPhotoA(bean.getPhoto_id());
            dataBinding.ivFront.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the prompt's space in the layout, unlike the GONE used in showInfo.
            dataBinding.tvUploadFront.setVisibility(View.INVISIBLE);
            GlideUtils.getInstance().showPic(this, dataBinding.ivFront, bean.getFile_path());
        } else if (bean.getPhotoType().equalsIgnoreCase("02")) {
            photoInfoB.setSaved_file_id(bean.getSaved_file_id());
            photoInfoB.setPhoto(bean.getPhoto_id());
            photoInfoB.setPhotoType("02");
            photoInfoB.setSaved_file_path(bean.getFile_path());
            mCertificationInfo.getInfo().getMerchantDetail().setCertPhotoB(bean.getPhoto_id());
            dataBinding.ivBack.setVisibility(View.VISIBLE);
            dataBinding.tvUploadBack.setVisibility(View.INVISIBLE);
            GlideUtils.getInstance().showPic(this, dataBinding.ivBack, bean.getFile_path());
        } else if (bean.getPhotoType().equalsIgnoreCase("05")) {
            photoInfoC.setSaved_file_id(bean.getSaved_file_id());
            photoInfoC.setPhoto(bean.getPhoto_id());
            photoInfoC.setPhotoType("05");
            photoInfoC.setSaved_file_path(bean.getFile_path());
            mCertificationInfo.getInfo().getMerchantDetail().setIndustryLicensePhoto(bean.getPhoto_id());
            dataBinding.ivLicense.setVisibility(View.VISIBLE);
            dataBinding.tvAddLicense.setVisibility(View.INVISIBLE);
            GlideUtils.getInstance().showPic(this, dataBinding.ivLicense, bean.getFile_path());
        }
    }

    /**
     * Every result goes to the latest photo popup, if one was created, before the business license
     * result is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTakePhotoPopupWindow != null) {
            mTakePhotoPopupWindow.attachToActivityForResult(requestCode, resultCode, data);
        }

        // An OK from the business license page is passed up without the bankCardNo extra and
        // closes this page too; any other result leaves it open.
        if (REQUEST_CODE == requestCode) {
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Opens the preview page for a stored photo at 330 by 185 dp, converted to pixels. The page
     * param is set on the static PageName entry before the page starts.
     */
    private void existPhoto(String type, String url) {
        PhotoConfigBean bean = new PhotoConfigBean();
        bean.setWidth(SizeUtil.dp2px(330.0F));
        bean.setHeight(SizeUtil.dp2px(185.0F));
        bean.setFile_path(url);
        bean.setPhotoType(type);
        IPage.PageName.photoPreview.pageParam = new PhotoPreviewActivity.PageParams(bean);
        appStartPage(IPage.PageName.photoPreview);
    }

    /**
     * Builds a fresh config of the same size and type and shows the picker popup from the bottom.
     * On success, the ids and path are set on the config and posted as a FileUploadEvent; failure
     * and cancel leave everything unchanged.
     */
    private void takePhoto(String type) {
        mPhotoConfigBean = new PhotoConfigBean();
        mPhotoConfigBean.setWidth(SizeUtil.dp2px(330.0F));
        mPhotoConfigBean.setHeight(SizeUtil.dp2px(185.0F));
        mPhotoConfigBean.setPhotoType(type);
        mTakePhotoPopupWindow = new TakePhotoPopupWindow(this, mPhotoConfigBean, new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void onSuccess(String saved_file_id, String photo_id, String photoPath) {
                mPhotoConfigBean.setSaved_file_id(saved_file_id);
                mPhotoConfigBean.setPhoto_id(photo_id);
                mPhotoConfigBean.setFile_path(photoPath);
                EventBus.getDefault().post(new FileUploadEvent(mPhotoConfigBean));
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onCancel() {

            }
        });
        mTakePhotoPopupWindow.showFromBottom();
    }

    /**
     * Page parameter carrying the record; onCreate reads its info field after checking that the
     * params and info are not null.
     */
    public static class Param extends IPage.IPageParams {
        private WholeCertificationInfo info;

        public Param(WholeCertificationInfo info) {
            this.info = info;
        }
    }
}
