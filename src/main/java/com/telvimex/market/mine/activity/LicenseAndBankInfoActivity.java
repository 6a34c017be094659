/*
 * Lets the merchant choose a personal or a public bank account and shows a numbered list of the
 * photos to upload for that choice. Certification info passed in preselects the type from its
 * merchant type; without it no tips show until the user picks one. Next writes the chosen type
 * into the certification info, creating one in add mode if none was passed, and opens the matching
 * account page for a result. A RESULT_OK from that page closes this one with RESULT_OK.
 */
package com.telvimex.market.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.databinding.ActivityLicenseAndBankInfoBinding;
import com.telvimex.market.mine.PicUploadTipWidget;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo;

import java.util.ArrayList;
import java.util.List;

public class LicenseAndBankInfoActivity extends BaseActivity<LicenseAndBankInfoActivity.PageParams, ActivityLicenseAndBankInfoBinding> {

    /**
     * View type key for the tip widgets; genTypedView builds a PicUploadTipWidget for this type.
     */
    private static final int RECYCLE_TYPE_UPLOAD_TIP = 1000;

    private List<PicUploadTipWidget.Data> personalTips = new ArrayList<>();
    private List<PicUploadTipWidget.Data> officialTips = new ArrayList<>();

    private WholeCertificationInfo certificationInfo;

    /**
     * Request code for the account pages; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 2000;

    public static class PageParams extends IPage.IPageParams {
        private WholeCertificationInfo certificationInfo;

        public PageParams(WholeCertificationInfo certificationInfo) {
            this.certificationInfo = certificationInfo;
        }

        public WholeCertificationInfo getCertificationInfo() {
            return certificationInfo;
        }

        public PageParams setCertificationInfo(WholeCertificationInfo certificationInfo) {
            this.certificationInfo = certificationInfo;
            return this;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_license_and_bank_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The drawable resource id is turned into a string for the third argument of Data.
        personalTips.add(new PicUploadTipWidget.Data("开户人身份证正反面照片", "请保证身份证信息清晰可辩，无遮挡", R.drawable.icon_id_front + ""));
        personalTips.add(new PicUploadTipWidget.Data("营业执照照片", "需在有效期内，资料清晰可辩，复印件需加盖印章", R.drawable.icon_yingyezhizhao + ""));
        personalTips.add(new PicUploadTipWidget.Data("门店头图", "需拍出完整的门边、门槛（建议正对门店2米处拍摄）", R.drawable.icon_mengqian + ""));

        officialTips.add(new PicUploadTipWidget.Data("对公账户开户许可证", "请保证证件信息清晰可辩，无遮挡", R.drawable.icon_duigongxukezheng + ""));
        // The public list reuses the personal Data objects in a new order: account permit,
        // business license, ID card, shop photo.
        officialTips.add(personalTips.get(1));
        officialTips.add(personalTips.get(0));
        officialTips.add(personalTips.get(2));

        certificationInfo = pageParams == null ? null : pageParams.getCertificationInfo();

        if (certificationInfo != null) {
            // A merchant type that matches neither constant leaves both buttons unselected and the
            // tips container as the layout left it.
            if (Constants.LicenseType.official.type.equals(certificationInfo.getInfo().getMerchantType())) {
                showRelateGuide(false);
            } else if (Constants.LicenseType.personal.type.equals(certificationInfo.getInfo().getMerchantType())) {
                showRelateGuide(true);
            }
        } else {
            // Without certification info the container is emptied, so no tips show before the user
            // chooses a type.
            dataBinding.tipsView.removeAllViews();
        }

        dataBinding.title.setOnLeftClick(v -> finish());

        dataBinding.personalAccount.setOnClickListener((v) -> {
            showRelateGuide(true);
        });

        dataBinding.officialAccount.setOnClickListener((v) -> {
            showRelateGuide(false);
        });

        dataBinding.nextStep.setOnClickListener((v) -> {
            // The selected state of the two buttons records the choice; showRelateGuide always
            // selects one and clears the other.
            if (dataBinding.personalAccount.isSelected()) {
                startNextPage(true);
            } else if (dataBinding.officialAccount.isSelected()) {
                startNextPage(false);
            } else {
                showToast("还未选定银行卡类型！");
            }
        });

    }

    private void startNextPage(boolean isPersonal) {

        if (certificationInfo == null) {
            certificationInfo = new WholeCertificationInfo();
            certificationInfo.setEditType(WholeCertificationInfo.CertificationEditType.add);
        }

        // The merchant type is overwritten even on info passed in, so picking the other type in
        // modify mode changes the stored type.
        certificationInfo.getInfo().setMerchantType(
                (isPersonal ? Constants.LicenseType.personal : Constants.LicenseType.official).type);

        if (isPersonal) {
            IPage.PageName.accountPersonal.pageParam = new AccountPersonalActivity.Param(certificationInfo);
            appStartPageForResult(IPage.PageName.accountPersonal, REQUEST_CODE);
        } else {
            IPage.PageName.accountPublic.pageParam = new AccountPublicActivity.Param(certificationInfo);
            appStartPageForResult(IPage.PageName.accountPublic, REQUEST_CODE);
        }
    }

    private void showRelateGuide(boolean personal) {
        // A tap on the type that is already selected returns early, so the tips are not rebuilt.
        if (personal && dataBinding.personalAccount.isSelected()) return;
        if (!personal && dataBinding.officialAccount.isSelected()) return;

        dataBinding.personalAccount.setSelected(personal);
        dataBinding.officialAccount.setSelected(!personal);

        // The next button gets its active color once either type is chosen.
        dataBinding.nextStep.setBackgroundColor(0xff1ca7f7);

        // The existing tip widgets are handed to recycleView under this type, and getTypedView
        // below obtains widgets of the same type; genTypedView is the override that builds them.
        recycleView(dataBinding.tipsView, RECYCLE_TYPE_UPLOAD_TIP);

        List<PicUploadTipWidget.Data> dataList = personal ? personalTips : officialTips;

        int i = 0;

        for (PicUploadTipWidget.Data d : dataList) {
            PicUploadTipWidget widget = (PicUploadTipWidget) getTypedView(RECYCLE_TYPE_UPLOAD_TIP);
            dataBinding.tipsView.addView(widget);
            // Positions start at 1, so the personal list is numbered 1 to 3 and the public list 1
            // to 4.
            widget.setPosition(++i);
            widget.setData(d);
        }
    }

    @Override
    protected View genTypedView(int type) {
        if (type == RECYCLE_TYPE_UPLOAD_TIP) {
            return new PicUploadTipWidget(this);

        }
        // Any other view type is left to the base class.
        return super.genTypedView(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            // The result is set without passing on the account page's data, so only RESULT_OK
            // reaches this page's caller.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }


    @Override
    protected boolean useDataBinding() {
        return true;
    }
}
