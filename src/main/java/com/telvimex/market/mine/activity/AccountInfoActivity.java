/*
 * Shows a settlement account's number, holder and phone number, masked by HideDataUtil, using
 * values taken from PageParams in onCreate. The modify button starts identity verification for a
 * result. A RESULT_OK reply is handed back to this page's own caller and the page closes, so the
 * outcome passes through this page on its way back.
 */
package com.telvimex.market.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.utils.HideDataUtil;
import com.telvimex.market.databinding.ActivityAccountInfoBinding;

/**
 * 结算账户信息页面
 */

public class AccountInfoActivity extends BaseActivity<AccountInfoActivity.PageParams, ActivityAccountInfoBinding> {

    /**
     * Copied from pageParams in onCreate; they stay null when no params were given.
     */
    private String accountNum;
    private String accountHolder;
    private String phoneNum;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pageParams != null){
            accountHolder = pageParams.getAccountHolder();
            accountNum = pageParams.getAccountNum();
            phoneNum = pageParams.getPhoneNum();
        }

        dataBinding.toolbar.setOnLeftClick(view -> AccountInfoActivity.this.finish());
        // Only the masked forms produced by HideDataUtil reach the layout.
        dataBinding.setAccountnum(HideDataUtil.hideCardNo(accountNum));
        dataBinding.setAccountholder(HideDataUtil.hideName(accountHolder));
        dataBinding.setPhonenum(HideDataUtil.hidePhoneNo(phoneNum));

        dataBinding.modInfoBtn.setOnClickListener(view -> {
            // The next page gets its parameters from the shared page constant, so this assignment
            // must come before appStartPageForResult; mode 1 is sent with the phone number. The
            // handler reads pageParams directly, so it relies on params having been supplied.
            IPage.PageName.identityVerification.pageParam = new IdentityVerificationActivity.PageParams(pageParams.phoneNum, 1);
            AccountInfoActivity.this.appStartPageForResult(IPage.PageName.identityVerification, REQUEST_CODE);
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On success the returned data is passed on to this page's caller and the page closes. Any
        // other result leaves it open.
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode){
            AccountInfoActivity.this.setResult(Activity.RESULT_OK, data);
            AccountInfoActivity.this.finish();
        }

    }

    /**
     * 1000 in decimal; onActivityResult uses it to recognise the verification result.
     */
    public static final int REQUEST_CODE = 0x3E8;

    /**
     * Holds the unmasked values that the caller supplies for display.
     */
    public static class PageParams extends IPage.IPageParams {
        private String accountNum;
        private String accountHolder;
        private String phoneNum;

        public PageParams(String accountNum, String accountHolder, String phoneNum) {
            this.accountNum = accountNum;
            this.accountHolder = accountHolder;
            this.phoneNum = phoneNum;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public String getAccountHolder() {
            return accountHolder;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setAccountHolder(String accountHolder) {
            this.accountHolder = accountHolder;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }

}
