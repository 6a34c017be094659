/*
 * Shows the outcome of a checkout and routes the user onward. initViews copies the PageParams,
 * shows either the success or the failure layout with the paid amount, and labels the two buttons
 * by fromFlag. The click handlers then use the same fromFlag to decide where each button leads.
 * Views come from fields annotated with @IwUi and keyed by layout ids.
 */
package com.telvimex.market.order.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.mainframe.MainActivity;
import com.telvimex.market.common.widget.CommonTitleView;

public class CheckoutResultActivity extends BaseActivity<CheckoutResultActivity.PageParams,ViewDataBinding> {
    public static class PageParams extends IPage.IPageParams {
        private int fromFlag;
        private String payAmount;
        private String orderNum;
        private boolean success;

        /**
         * The argument order differs from the field order: fromFlag, amount, success flag, then
         * order number.
         */
        public PageParams(int fromFlag,String payAmount, boolean success, String orderNum) {
            this.fromFlag = fromFlag;
            this.payAmount = payAmount;
            this.orderNum = orderNum;
            this.success = success;
        }

        public int getFromFlag() {
            return fromFlag;
        }

        public void setFromFlag(int fromFlag) {
            this.fromFlag = fromFlag;
        }

        /**
         * Shown as the amount on both the success and the failure layout.
         */
        public String getPayAmount() {
            return payAmount;
        }

        public PageParams setPayAmount(String payAmount) {
            this.payAmount = payAmount;
            return this;
        }

        public boolean isSuccess() {
            return success;
        }

        public PageParams setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public PageParams setOrderNum(String orderNum) {
            this.orderNum = orderNum;
            return this;
        }
    }
    private final String TAG = CheckoutResultActivity.class.getSimpleName();
    @IwUi(R.id.title)
    private CommonTitleView titleView;

    @IwUi(R.id.pay_success_layout)
    private LinearLayout successLayout;

    @IwUi(R.id.pay_fail_layout)
    private LinearLayout failLayout;

    @IwUi(R.id.price_text)
    private TextView priceText;

    @IwUi(R.id.fail_text)
    private TextView failText;

    @IwUi(R.id.continu_btn)
    private Button continueBtn;

    @IwUi(R.id.home_btn)
    private Button homeBtn;

    private boolean isSuccess = false;
    private String detail = "";
    private String orderNo;
    /**
     * Values 1 to 4 select labels and routes; any other value keeps the layout's own labels and
     * leaves both buttons without an action.
     */
    private int fromFlag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_out_result;
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {

        titleView.setOnLeftClick(v -> finish());

        isSuccess = pageParams.isSuccess();
        detail = pageParams.getPayAmount();
        fromFlag = pageParams.getFromFlag();
        orderNo = pageParams.getOrderNum();

        // Flags 1 and 2 share labels but differ in the continue route; for flag 4, homeBtn goes
        // home and continueBtn reopens cash collection.
        switch (fromFlag){
            case 1:
            case 2:
                homeBtn.setText("查看订单");
                continueBtn.setText("继续收款");
                break;
            case 3:
                homeBtn.setText("查看订单");
                continueBtn.setText("返回首页");
                break;
            case 4:
                homeBtn.setText("返回首页");
                continueBtn.setText("继续收款");
                break;
        }

        if (isSuccess){
            successLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
            priceText.setText(detail);
        }else{
            successLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            failText.setText(detail);
        }

        continueBtn.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle saveInstanceState) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.continu_btn:
                dealContinuClick();
                break;

            case R.id.home_btn:
                dealHomeClick();
                break;
        }
    }

    /**
     * Flag 1 only closes this page; 2 closes it and opens the orderDish page; 3 opens MainActivity
     * at index 0; 4 opens NoorderCashInActivity.
     */
    private void dealContinuClick(){

        switch (fromFlag){
            case 1:
                finish();
                break;
            case 2:
                finish();
                appStartPage(IPage.PageName.orderDish);
                break;
            case 3:
                finish();MainActivity.lauuchActivity(this,0);
                break;
            case 4:
                finish();
                startCashInActivity();
                break;
        }
    }

    private void dealHomeClick(){
        // Flags 1 and 2 show the orders tab; flag 3 goes back to the page underneath.
        switch (fromFlag){
            case 1:
            case 2:
                finish();
                MainActivity.lauuchActivity(this, MainActivity.SECOND);
                break;
            case 3:
                finish();
                break;
            // Flag 4 opens MainActivity at index 0, the same target the continue button uses for
            // flag 3.
            case 4:
                finish();
                MainActivity.lauuchActivity(this,0);
                break;
        }
    }

    /**
     * 返回收款界面
     */
    private void startCashInActivity(){
        // An explicit intent with no extras, so the cash-in page starts with no order data.
        Intent intent = new Intent();
        intent.setClass(this,NoorderCashInActivity.class);
        startActivity(intent);
    }



}
