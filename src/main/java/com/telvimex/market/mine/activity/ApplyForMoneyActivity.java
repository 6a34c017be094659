/*
 * Shows the frozen balance passed in Param, prefixed with ￥, and closes with RESULT_OK whether the
 * user taps save or goes back, so the caller gets the same result either way. pageParams must be
 * supplied, because initViews reads bal_freeze from it directly.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.databinding.ActivityApplyForMoneyBinding;

public class ApplyForMoneyActivity extends BaseActivity<ApplyForMoneyActivity.Param, ActivityApplyForMoneyBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_money;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        dataBinding.money.setText("￥"+pageParams.bal_freeze);
        dataBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Going back also reports RESULT_OK, matching the save button.
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        setResult(RESULT_OK);
        finish();
    }

    public static class Param extends IPage.IPageParams {
        /**
         * Private, yet read by the enclosing activity, which Java allows for nested classes.
         */
        private String bal_freeze;

        public Param(String bal_freeze) {
            this.bal_freeze = bal_freeze;
        }

    }
}
