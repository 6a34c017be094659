/*
 * Shows the account information page with a back button and a log-out button. Logging out ends the
 * session locally: it rebuilds the API service, broadcasts LogonExpires, clears the stored login
 * info and opens the login screen.
 */
package com.telvimex.market.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telvimex.market.R;
import com.telvimex.market.app.DDApplication;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.event.LogonExpires;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.databinding.ActivityAccountInformationBinding;
import com.telvimex.market.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Description ：账号信息
 */
@SuppressLint("CheckResult")
public class AccountInformationActivity extends BaseActivity<AccountInformationActivity.Param, ActivityAccountInformationBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding.toolbar.setOnLeftClick(v -> AccountInformationActivity.this.finish());
        dataBinding.tvLogOut.setOnClickListener(v -> logout());
    }

    /**
     * 用于清除本地登录信息
     */
    private void logout() {
        // The steps run in this order: rebuild the API service, post LogonExpires on the default
        // EventBus, clear the stored login info, then open the login screen using the application
        // context. An exception at any step skips the steps after it and is only printed.
        try {
            NetProvider.getInstance().creatApiService();
            EventBus.getDefault().post(new LogonExpires());
            UserModelManager.getInstance().clearLoginInfo();
            LogUtils.d("logonExpires", "post--logonExpires");
            LoginActivity.launchActivity(DDApplication.getInstance());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the login info in finally, so it is cleared even if starting LoginActivity throws.
     */
    private void goLogin() {
        try {
            LoginActivity.launchActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            UserModelManager.getInstance().clearLoginInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_information;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    /**
     * Carries no values.
     */
    public static class Param extends IPage.IPageParams {
    }
}
