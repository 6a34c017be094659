/*
 * Lets the user enter a withdrawal amount up to the balance passed in, then opens the verification
 * page for that amount. The amount field's watcher prefixes a leading dot with 0 and caps the
 * value at the balance. It also shows or hides the clear button and switches the submit style by
 * whether the field is empty. Submit passes the amount, type 0 and the contact mobile to
 * VerificationMessageActivity, and an OK result from it closes this page as well.
 */
package com.telvimex.market.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.utils.ViewDataUtils;
import com.telvimex.market.common.utils.timepicker.utils.TextUtil;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.databinding.ActivityWithdrawDepositBinding;

/**
 * 申请提现
 */
public class WithdrawDepositActivity extends BaseActivity<WithdrawDepositActivity.Param, ActivityWithdrawDepositBinding> {

    /**
     * Request code for the verification page.
     */
    public static final int REQUEST_CODE = 1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataBinding.toolbar.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Submit starts in the unclickable style because the amount field starts empty.
        ViewDataUtils.setButtonClickableStyle(this, dataBinding.tvSave, false);
        dataBinding.balFreeze.setText(pageParams.bal_freeze + "");

        dataBinding.delBtn.setOnClickListener(this);
        dataBinding.delBtn.setVisibility(View.GONE);
        dataBinding.tvSave.setOnClickListener(this);
        dataBinding.all.setOnClickListener(this);

        dataBinding.edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtil.isEmpty(dataBinding.edtMoney.getText().toString())) {
                    // A leading dot gets a 0, so ".5" becomes "0.5". setText runs this watcher
                    // again, which then sees the leading 0 and carries on.
                    if (dataBinding.edtMoney.getText().toString().subSequence(0, 1).equals(".")) {
                        dataBinding.edtMoney.setText("0" + dataBinding.edtMoney.getText().toString());
                    }
                    dataBinding.delBtn.setVisibility(View.VISIBLE);
                    ViewDataUtils.setButtonClickableStyle(WithdrawDepositActivity.this, dataBinding.tvSave, true);
                    // An amount above the balance is replaced by the balance, e.g. balance "100"
                    // and typed 150 gives "100". The re-run then compares equal and stops.
                    if (Double.valueOf(dataBinding.edtMoney.getText().toString()) > Double.valueOf(pageParams.bal_freeze)){
                        dataBinding.edtMoney.setText(pageParams.bal_freeze + "");
                    }
                } else {
                    dataBinding.delBtn.setVisibility(View.GONE);
                    ViewDataUtils.setButtonClickableStyle(WithdrawDepositActivity.this, dataBinding.tvSave, false);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all:
                // Fills in the whole balance; the watcher then enables submit.
                dataBinding.edtMoney.setText(pageParams.bal_freeze + "");
                break;
            case R.id.del_btn:
                dataBinding.edtMoney.setText("");
                break;
            // Passes the typed amount, null info and type 0 so the verification page runs its
            // withdrawal flow, then waits for its result.
            case R.id.tvSave:
                //输入完成后跳转到验证码验证页面
                IPage.PageName.verificationMessage.pageParam = new VerificationMessageActivity.Param(null, dataBinding.edtMoney.getText().toString(), 0, pageParams.contactMobile);
                appStartPageForResult(IPage.PageName.verificationMessage, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result closes this page; the verification page returns OK only after its own
        // follow-up page does.
        if (RESULT_OK == resultCode){
            finish();
        }
    }

    /**
     * bal_freeze is the balance as text, shown on screen and parsed as the cap in the amount
     * watcher; contactMobile is passed on for masking on the verification page.
     */
    public static class Param extends IPage.IPageParams {
        String contactMobile;

        public Param(String bal_freeze, String contactMobile) {
            this.bal_freeze = bal_freeze;
            this.contactMobile = contactMobile;
        }

        String bal_freeze;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }
}
