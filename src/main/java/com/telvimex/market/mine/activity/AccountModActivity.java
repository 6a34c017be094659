/*
 * Offers two rows, one for changing the account and one for changing the store. Each row opens
 * identity verification with the phone number from PageParams and a mode that tells the two apart.
 * The verification page's parameters are set on the shared page constant just before that page
 * starts.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.databinding.ActivityAccountModBinding;

public class AccountModActivity extends BaseActivity<AccountModActivity.PageParams, ActivityAccountModBinding> implements View.OnClickListener{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_mod;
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
        dataBinding.toolbar.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                AccountModActivity.this.finish();
            }
        });

        dataBinding.accountLayout.setOnClickListener(this);
        dataBinding.storeLayout.setOnClickListener(this);
    }

    /**
     * The rows differ only in mode: 1 for account_layout and 2 for store_layout. Nothing happens
     * when pageParams is null. Unlike AccountInfoActivity, this page starts verification without
     * waiting for a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.account_layout:
                if (pageParams != null){
                    IPage.PageName.identityVerification.pageParam = new IdentityVerificationActivity.PageParams(pageParams.phoneNum, 1);
                    AccountModActivity.this.appStartPage(IPage.PageName.identityVerification);
                }
                break;
            case R.id.store_layout:
                if (pageParams != null){
                    IPage.PageName.identityVerification.pageParam = new IdentityVerificationActivity.PageParams(pageParams.phoneNum, 2);
                    AccountModActivity.this.appStartPage(IPage.PageName.identityVerification);
                }
                break;
        }

    }

    /**
     * The outer class reads phoneNum directly when it starts verification.
     */
    public static class PageParams extends IPage.IPageParams {
        private String phoneNum;

        public PageParams(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }

}
