/*
 * Shows a read-only summary of the account details from the certification info handed in through
 * Param, and on save opens the verification page for a result. When that page returns RESULT_OK,
 * this screen passes RESULT_OK back and closes, so its caller sees success only after verification
 * succeeds.
 */
package com.telvimex.market.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.databinding.ActivityCheckMessageBinding;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo;

public class CheckMessageActicity extends BaseActivity<CheckMessageActicity.Param, ActivityCheckMessageBinding> {

    public static final int REQUEST_CODE = 1000;
    private WholeCertificationInfo wholeCertificationInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataBinding.toolbar.setOnLeftClick(view -> finish());
        dataBinding.tvSave.setOnClickListener(this);

        // Without page params the info stays null and the lookups below throw, so callers must
        // always pass a Param.
        if (pageParams != null) {
            wholeCertificationInfo = pageParams.info;
        }


        // The personal licence type is labelled as a personal account (个人账户), and every other
        // merchant type as a corporate account (对公账户).
        if (wholeCertificationInfo.getInfo().getMerchantType().equals(Constants.LicenseType.personal.type)) {
            dataBinding.type.setText("个人账户");
        } else {
            dataBinding.type.setText("对公账户");
        }
        dataBinding.accountNumber.setText(wholeCertificationInfo.getInfo().getBankCardParam().getBankCardNo());
        dataBinding.openingBank.setText(wholeCertificationInfo.getInfo().getBankCardParam().getBankCertName());
        dataBinding.phone.setText(wholeCertificationInfo.getInfo().getMerchantDetail().getPrincipalMobile());
        dataBinding.identityCard.setText(wholeCertificationInfo.getInfo().getBankCardParam().getCertNo());

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvSave) {
            // The parameters are attached to the page name before the start call, so they must be
            // set first.
            IPage.PageName.verificationMessage.pageParam = new VerificationMessageActivity.Param(wholeCertificationInfo, "", 1, "");
            appStartPageForResult(IPage.PageName.verificationMessage,REQUEST_CODE);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave this screen open so the user can try again.
        if (requestCode == REQUEST_CODE && RESULT_OK == resultCode){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_message;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    /**
     * Carries the certification info that onCreate reads to fill the summary fields.
     */
    public static class Param extends IPage.IPageParams {
        private WholeCertificationInfo info;

        public Param(WholeCertificationInfo info) {
            this.info = info;
        }

    }
}
