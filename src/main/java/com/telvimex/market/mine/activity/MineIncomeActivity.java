/*
 * Shows the merchant's withdrawable and pending balances and leads to the withdrawal, bank account
 * and withdrawal history screens. The screen is started with a Param holding a
 * QueryRegisterResultBean, whose contact mobile, bank card number and cert name are forwarded to
 * later screens. getBalance runs on each resume. It converts the amounts with SizeUtil.changeF2Y,
 * keeps the converted withdrawable amount in bal_freeze, and enables the withdraw button only when
 * the balance is positive. A bankCardNo returned under REQUEST_CODE is written back into the bean,
 * so later account clicks pass the updated number.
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
import com.telvimex.market.common.html.AbsWebViewActivity;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ActivityIntentUtil;
import com.telvimex.market.common.utils.SizeUtil;
import com.telvimex.market.common.utils.ViewDataUtils;
import com.telvimex.market.databinding.ActivityMineIncomeBinding;
import com.telvimex.market.mine.bean.QueryRegisterResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 我的收入
 */
public class MineIncomeActivity extends BaseActivity<MineIncomeActivity.Param, ActivityMineIncomeBinding> {

    /**
     * Both the withdrawal and account pages are started with this same code, so onActivityResult
     * handles their results through one branch.
     */
    public static final int REQUEST_CODE = 1000;
    /**
     * Holds the converted getBalance() value, the amount that can be withdrawn, not
     * getBal_freeze(). It is passed to the withdrawal page.
     */
    String bal_freeze;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        dataBinding.toolbar.setOnLeftClick(v -> finish());
        dataBinding.toolbar.setOnRightClick(v -> withdrawDeposit());
        dataBinding.rlyUpdate.setOnClickListener(this);
        dataBinding.rlyDetail.setOnClickListener(this);
        dataBinding.tvSave.setOnClickListener(this);
        // The withdraw button starts disabled and is only enabled after a positive balance
        // arrives.
        ViewDataUtils.setButtonClickableStyle(this, dataBinding.tvSave, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a withdrawal made on the next screen is reflected on
        // return.
        getBalance();
    }


    private void getBalance() {
        showProgress("加载中");
        NetworkObserver.on(NetProvider.getInstance().creatApiService().getBalance())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(responseModel -> {
                    // Null responses and any ret other than 1 are ignored, and the previous
                    // figures stay on screen.
                    if (responseModel != null && responseModel.getRet() == 1) {
                        if (responseModel.getData() != null) {
                            bal_freeze = SizeUtil.changeF2Y(responseModel.getData().getBalance());//可提现金额
                            dataBinding.balFreeze.setText("￥" + SizeUtil.changeF2Y(responseModel.getData().getBalance()));
                            dataBinding.balPrepay.setText("待入账￥" + SizeUtil.changeF2Y(responseModel.getData().getBal_freeze()));
                            // The raw balance decides the button state. A balance of 0 disables it
                            // and shows the no-funds text; any value above 0 enables it.
                            if (responseModel.getData().getBalance() > 0) {
                                ViewDataUtils.setButtonClickableStyle(this, dataBinding.tvSave, true);
                                dataBinding.tvSave.setText("提现,预计两个小时到账");
                            } else {
                                ViewDataUtils.setButtonClickableStyle(this, dataBinding.tvSave, false);
                                dataBinding.tvSave.setText("暂无可提现金额");
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvSave://提现
                // The page parameters are assigned to the shared PageName entry right before the
                // launch, so the withdrawal page gets the current amount and contact mobile.
                IPage.PageName.withdrawDeposit.pageParam = new WithdrawDepositActivity.Param(bal_freeze, pageParams.queryRegisterResultBean.getContactMobile());
                appStartPageForResult(IPage.PageName.withdrawDeposit, REQUEST_CODE);
                break;
            case R.id.rlyUpdate://账户
                // Forwards the bank card number, which onActivityResult may have updated, along
                // with the cert name and contact mobile.
                IPage.PageName.accountInfo.pageParam = new AccountInfoActivity.PageParams(pageParams.queryRegisterResultBean.getBankCardNo(), pageParams.queryRegisterResultBean.getBankCertName(), pageParams.queryRegisterResultBean.getContactMobile());
                appStartPageForResult(IPage.PageName.accountInfo, REQUEST_CODE);
                break;
            case R.id.rlyDetail://提现记录
                ActivityIntentUtil.readyGo(this, IncomeDetailActivity.class);
                break;
        }
    }

    /**
     * 提现规则
     */
    private void withdrawDeposit() {
        // Opens the withdrawal rules page in AbsWebViewActivity, passing the page address and the
        // title as extras.
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://shop.example/api/static/paywithdraw.html");
        bundle.putString("title", "提现规则");
        ActivityIntentUtil.readyGo(this, AbsWebViewActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the matching code, RESULT_OK and a data intent. A cancelled result or one without
        // data leaves the stored card number unchanged.
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            pageParams.queryRegisterResultBean.setBankCardNo(data.getStringExtra("bankCardNo"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_income;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    public static class Param extends IPage.IPageParams {
        /**
         * Read directly by the enclosing activity from pageParams.
         */
        QueryRegisterResultBean queryRegisterResultBean;

        public Param(QueryRegisterResultBean queryRegisterResultBean) {
            this.queryRegisterResultBean = queryRegisterResultBean;
        }
    }
}
