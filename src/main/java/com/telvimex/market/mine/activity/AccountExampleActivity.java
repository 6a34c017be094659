/*
 * Shows one of four sample images for settlement-account paperwork (ID, business license, opening
 * permit or store info). The caller chooses which one by the flag in PageParams. initViews copies
 * the flag into a field, wires the two close controls, and calls updateView, which sets the title
 * and leaves only the matching panel visible.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.databinding.ActivityAccountExampleBinding;

/**
 * 结算账户的示例
 */
public class AccountExampleActivity extends BaseActivity<AccountExampleActivity.PageParams, ActivityAccountExampleBinding> {

    private static final String TAG = AccountExampleActivity.class.getSimpleName();
    /**
     * Callers put these values in PageParams to pick a sample; each one matches one case in
     * updateView.
     */
    public static final int FLAG_ID = 0x1;
    public static final int FLAG_BUSINESS_LICENES = 0x2;
    public static final int FLAG_OPENING_PERMIT = 0x3;
    public static final int FLAG_STORE_INFO = 0x4;

    /**
     * 0 matches no case, so the layout stays as inflated.
     */
    private int flag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_example;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run before updateView, which reads flag; with no params the flag falls back to 0.
        flag = pageParams == null ? 0 : pageParams.getFlag();
        dataBinding.title.setOnLeftClick(v -> AccountExampleActivity.this.finish());
        dataBinding.back.setOnClickListener(v -> AccountExampleActivity.this.finish());
        updateView();
    }

    /**
     * Shows exactly one of the four panels and sets the matching title. For example, flag 3
     * (FLAG_OPENING_PERMIT) shows only openingPermitContent, titled opening_permit_example. Any
     * other value, such as 0, changes nothing.
     */
    public void updateView(){
        switch (flag){
            case FLAG_ID:
                dataBinding.title.setTitle(getResources().getString(R.string.id_example));
                dataBinding.idContent.setVisibility(View.VISIBLE);
                dataBinding.businessLicenseContent.setVisibility(View.GONE);
                dataBinding.openingPermitContent.setVisibility(View.GONE);
                dataBinding.storeInfoContent.setVisibility(View.GONE);
                break;
            case FLAG_BUSINESS_LICENES:
                dataBinding.title.setTitle(getResources().getString(R.string.business_license_example));
                dataBinding.idContent.setVisibility(View.GONE);
                dataBinding.businessLicenseContent.setVisibility(View.VISIBLE);
                dataBinding.openingPermitContent.setVisibility(View.GONE);
                dataBinding.storeInfoContent.setVisibility(View.GONE);
                break;
            case FLAG_OPENING_PERMIT:
                dataBinding.title.setTitle(getResources().getString(R.string.opening_permit_example));
                dataBinding.idContent.setVisibility(View.GONE);
                dataBinding.businessLicenseContent.setVisibility(View.GONE);
                dataBinding.openingPermitContent.setVisibility(View.VISIBLE);
                dataBinding.storeInfoContent.setVisibility(View.GONE);
                break;
            case FLAG_STORE_INFO:
                dataBinding.title.setTitle(getResources().getString(R.string.store_info_example));
                dataBinding.idContent.setVisibility(View.GONE);
                dataBinding.businessLicenseContent.setVisibility(View.GONE);
                dataBinding.openingPermitContent.setVisibility(View.GONE);
                dataBinding.storeInfoContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Carries the flag from the opening page; setFlag returns this so that calls can be chained.
     */
    public static class PageParams extends IPage.IPageParams {
        private int flag;

        public PageParams(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public PageParams setFlag(int flag) {
            this.flag = flag;
            return this;
        }
    }
}
