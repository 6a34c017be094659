/*
 * Runs the business-licence step of a merchant certification flow: it collects a registration
 * number, a person's name, a licence name and a licence photo, then writes them into the shared
 * WholeCertificationInfo passed in through PageParams. The merchant type picks which fields are
 * prefilled from bank or merchant data and locked, and the re-edit mode also restores values saved
 * earlier. Photo choice goes through TakePhotoPopupWindow or a preview page, and both report back
 * into updatePicView. validateInfo drives the next-step button colour on every edit and, when the
 * button is pressed, commits the values before the shop-message page opens for a result; an OK
 * result from that page is passed back up by finishing this page with OK too.
 */
package com.telvimex.market.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.common.utils.ViewDataUtils;
import com.telvimex.market.common.widget.TakePhotoPopupWindow;
import com.telvimex.market.databinding.ActivityBusinessLicenseBinding;
import com.telvimex.market.mine.bean.PhotoConfigBean;
import com.telvimex.market.mine.bean.certification.MerchantDetailInfo;
import com.telvimex.market.mine.bean.certification.PhotoInfo;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo;
import com.telvimex.market.mine.event.FileUploadEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BusinessLicenseActivity extends BaseActivity<BusinessLicenseActivity.PageParams, ActivityBusinessLicenseBinding> implements TextWatcher {
    public static final int REQUEST_CODE = 1000;

    private WholeCertificationInfo certificationInfo;
    private PhotoConfigBean photoBean;
    private TakePhotoPopupWindow pickPhotoWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_license;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        dataBinding.title.setOnLeftClick(v->  finish());
        // Every later step dereferences certificationInfo and its info, so the page needs params
        // carrying a populated object.
        certificationInfo = pageParams.getCertificationInfo();

        // The official merchant type relabels the name field; the same check later decides
        // prefill, locking and which validation message is shown.
        if (Constants.LicenseType.official.type.equals(certificationInfo.getInfo().getMerchantType())){
            dataBinding.nameTitle.setText("法人/经营者姓名");
        }

        dataBinding.checkDemo.setOnClickListener(v -> {
            IPage.PageName.accountExample.pageParam = new AccountExampleActivity.PageParams(AccountExampleActivity.FLAG_BUSINESS_LICENES);
            appStartPage(IPage.PageName.accountExample);
        });

        dataBinding.licensePic.setOnClickListener(v->{
            // The photo bean is created lazily, so the popup below and its callback into
            // updatePicView always find it set.
            if (photoBean == null){
                genPhotoBean();
            }
            // An existing file path means a photo is already chosen, so the tap previews it
            // instead of picking a new one.
            if (!TextUtils.isEmpty(photoBean.getFile_path())) {
                IPage.PageName.photoPreview.pageParam = new PhotoPreviewActivity.PageParams(photoBean);
                appStartPage(IPage.PageName.photoPreview);
            } else {
                // The popup is built once and reused; onActivityResult forwards results to it, so
                // it must be the same instance that started the pick.
                if (pickPhotoWindow == null) {
                    pickPhotoWindow = new TakePhotoPopupWindow(this,photoBean, new TakePhotoPopupWindow.TakePhotoListener() {
                        @Override
                        public void onSuccess(String saveFileId, String photoId, String filePath) {
                            BusinessLicenseActivity.this.updatePicView(saveFileId, photoId, filePath);
                        }

                        @Override
                        public void onFail() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                pickPhotoWindow.showFromBottom();
            }
        });
        dataBinding.nextStep.setOnClickListener(v -> {
            // With toast true, validation also commits the field values into certificationInfo
            // before that object is handed to the next page.
            if (validateInfo(true)){
                IPage.PageName.shopMessage.pageParam = new ShopMessageActivity.Param(certificationInfo);
                appStartPageForResult(IPage.PageName.shopMessage, REQUEST_CODE);
            }
        });

        // All three text fields share this activity as watcher, so any edit re-runs validation in
        // afterTextChanged.
        dataBinding.creditNum.addTextChangedListener(this);
        dataBinding.name.addTextChangedListener(this);
        dataBinding.licenseName.addTextChangedListener(this);

        dataBinding.licenseNameTip.setOnClickListener(v -> UIUtils.showConfirmDialog(this, null,
                "如果营业执照无“名称”这一栏，或名称这一栏显示为***，则营业执照名称写成【个体工商户+法人姓名 】",
                null, "我知道了", null));

        // Re-editing fills in previous values; both branches lock the name field to the bank
        // certificate name, and the official type also locks the licence name.
        if (certificationInfo.getEditType() == WholeCertificationInfo.CertificationEditType.reEdit){
            if (Constants.LicenseType.official.type.equals(certificationInfo.getInfo().getMerchantType())){
                dataBinding.name.setText(certificationInfo.getInfo().getMerchantDetail().getPrincipalPerson());
                dataBinding.licenseName.setText(certificationInfo.getInfo().getBankCardParam().getBankCertName());
                dataBinding.name.setEnabled(false);
                dataBinding.licenseName.setEnabled(false);
            } else {
                dataBinding.name.setText(certificationInfo.getInfo().getBankCardParam().getBankCertName());
                dataBinding.name.setEnabled(false);
                dataBinding.licenseName.setText(certificationInfo.getInfo().getMerchantName());
            }
            initViewWithExistData();
        }else if (Constants.LicenseType.official.type.equals(certificationInfo.getInfo().getMerchantType())) {
            dataBinding.name.setText(certificationInfo.getInfo().getMerchantDetail().getPrincipalPerson());
            dataBinding.licenseName.setText(certificationInfo.getInfo().getBankCardParam().getBankCertName());
            dataBinding.name.setEnabled(false);
            dataBinding.licenseName.setEnabled(false);
        } else {
            dataBinding.name.setText(certificationInfo.getInfo().getBankCardParam().getBankCertName());
            dataBinding.name.setEnabled(false);
        }
    }

    public void updatePicView(String saveFileId, String photoId, String filePath) {
        // The update is routed through post, so callers from popup or event callbacks need not be
        // on the UI thread.
        post(() -> {
            photoBean.setSaved_file_id(saveFileId);
            photoBean.setPhoto_id(photoId);
            photoBean.setFile_path(filePath);
            loadPic(dataBinding.licensePic, photoBean.getFile_path());
            dataBinding.selectLicensePic.setVisibility(View.GONE);
            // The button turns blue when every field and the photo pass validation and grey
            // otherwise; toast is false, so nothing is committed here.
            dataBinding.nextStep.setBackgroundColor(validateInfo(false) ? 0xff1CA7F7 : 0xff999999);
        });
    }

    @Subscribe
    public void onPreviewUploadEvent(FileUploadEvent event){
        if (event == null || event.getBean() == null) return;
        // Only uploads with photo type "03", the type this page gives its bean, are applied; other
        // pages' uploads are skipped.
        if (!"03".equals(event.getBean().getPhotoType())) return;
        updatePicView(event.getBean().getSaved_file_id(),event.getBean().getPhoto_id(),event.getBean().getFile_path());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pickPhotoWindow != null){
            // Forwarded before the request-code check so that camera or gallery results reach the
            // popup that started them.
            pickPhotoWindow.attachToActivityForResult(requestCode, resultCode, data);
        }
        // The shop-message step finished successfully, so this page closes with OK to chain the
        // result back to its own caller.
        if (requestCode == REQUEST_CODE && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Checks credit number, name, licence name, then photo id, in that order, returning false at
     * the first gap; for example an empty credit number returns false before the other fields are
     * read. When toast is true it also shows the matching message and, on success, writes the
     * values into certificationInfo, so only a confirmed next step changes shared state.
     */
    private boolean validateInfo(boolean toast){
        String creditNumStr = dataBinding.creditNum.getText().toString();
        if (TextUtils.isEmpty(creditNumStr)){
            if (toast) {
                showToast("注册号不能为空");
            }
            return false;
        }

        String nameStr = dataBinding.name.getText().toString();
        if (TextUtils.isEmpty(nameStr)){
            if (toast) {
                showToast(Constants.LicenseType.official.type.equals(certificationInfo.getInfo().getMerchantType()) ? "法人/经营者姓名不能为空" : "法人代表人/经营者不能为空");
            }
            return false;
        }

        String licenseNameStr = dataBinding.licenseName.getText().toString();
        if (TextUtils.isEmpty(licenseNameStr)){
            if (toast) {
                showToast("执照名称不能为空");
            }
            return false;
        }

        // A photo counts only once it has a photo id from upload; a local file path alone is not
        // enough.
        if (photoBean==null || TextUtils.isEmpty(photoBean.getPhoto_id())){
            if (toast) {
                showToast("请上传营业执照照片");
            }
            return false;
        }

        if (toast) {
            MerchantDetailInfo merchantDetail = certificationInfo.getInfo().getMerchantDetail();
            merchantDetail.setBussAuthNum(creditNumStr);
            // For the official type the merchant name is left alone, since the licence-name field
            // there was prefilled and locked from the bank certificate name.
            if (!Constants.LicenseType.official.type.equals(certificationInfo.getInfo().getMerchantType())){
                certificationInfo.getInfo().setMerchantName(licenseNameStr);
            }
            merchantDetail.setLicensePhoto(photoBean.getPhoto_id());

            // Builds a type "03" photo entry from the bean and passes it with the shared photo
            // list to ViewDataUtils.clearList.
            PhotoInfo info = new PhotoInfo();
            info.setPhotoType("03");
            info.setPhoto(photoBean.getPhoto_id());
            info.setSaved_file_id(photoBean.getSaved_file_id());
            info.setSaved_file_path(photoBean.getFile_path());
            ViewDataUtils.clearList(certificationInfo.getPhoto_list(), info);
        }
        return true;
    }

    private void initViewWithExistData() {
        dataBinding.creditNum.setText(certificationInfo.getInfo().getMerchantDetail().getBussAuthNum());
        List<PhotoInfo> photoList = certificationInfo.getPhoto_list();
        if (photoList != null && photoList.size() > 0) {
            for (PhotoInfo info : photoList) {
                // Only the first non-null photo of type "03" is restored; the loop stops after it.
                if (info != null && "03".equals(info.getPhotoType())) {
                    genPhotoBean();
                    photoBean.setFile_path(info.getSaved_file_path());
                    photoBean.setPhoto_id(info.getPhoto());
                    photoBean.setSaved_file_id(info.getSaved_file_id());
                    photoBean.setPhotoType("03");
                    // The saved photo id is also written back to the merchant detail's licence
                    // photo.
                    certificationInfo.getInfo().getMerchantDetail().setLicensePhoto(info.getPhoto());
                    loadPic(dataBinding.licensePic, photoBean.getFile_path());
                    break;
                }
            }
        }
        // Recolours the button after restoring, since setText on the fields may have run before
        // the photo bean existed.
        dataBinding.nextStep.setBackgroundColor(validateInfo(false) ? 0xff1CA7F7 : 0xff999999);
    }

    private void genPhotoBean() {
        photoBean = new PhotoConfigBean();
        // The bean's size comes from dip2px of 330 by 185, and its type is "03", which the
        // upload-event filter and the saved photo entry both rely on.
        photoBean.setWidth(dip2px(330.0));
        photoBean.setHeight(dip2px(185.0));
        photoBean.setPhotoType("03");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit in any of the three watched fields, recolouring the button without
        // toasts or committing values.
        dataBinding.nextStep.setBackgroundColor(validateInfo(false) ? 0xff1CA7F7 : 0xff999999);
    }


    /**
     * Carries the shared certification object into this page; the next page receives the same
     * object, so edits made here are seen there.
     */
    public static class PageParams extends IPage.IPageParams {
        private WholeCertificationInfo certificationInfo;

        public PageParams(WholeCertificationInfo info){
            certificationInfo = info;
        }

        public WholeCertificationInfo getCertificationInfo() {
            return certificationInfo;
        }

        /**
         * Returns this so the call can be chained.
         */
        public PageParams setCertificationInfo(WholeCertificationInfo certificationInfo) {
            this.certificationInfo = certificationInfo;
            return this;
        }
    }
}
