/*
 * Runs the checkout screen for one order. It loads the order total and lets the user type a
 * reduction that updates the shown reduction and final price as they type. The order is then
 * settled by cash, by two direct-pay buttons, or through a QR code page. PageParams are copied in
 * initViews, which must run before initData because getOrderDetail uses orderNum. Direct
 * settlements go through dealPay, which posts a CompleteOrderBean and opens CheckoutResultActivity
 * with the outcome; QR settlements first check channel status, then save the reduction, then open
 * PayQRCodeActivity, and fromFlag is passed on to the next page in both cases.
 */
package com.telvimex.market.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.network.bean.TableOrderInfo;
import com.telvimex.market.common.utils.AppUtils;
import com.telvimex.market.common.utils.BigDecimalUtil;
import com.telvimex.market.databinding.ActivityCheckOutBinding;
import com.telvimex.market.order.bean.CompleteOrderBean;
import com.telvimex.market.order.popup.CashPayPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class CheckOutActivity extends BaseActivity<CheckOutActivity.PageParams,ActivityCheckOutBinding> implements Handler.Callback {

    public static class PageParams extends IPage.IPageParams {
        private String orderNum;
        /**
         * Forwarded as fromFlag to the result and QR pages; the two-argument constructor leaves
         * mDeskId null.
         */
        private int mFlag = 0;
        private String mDeskId;

        public PageParams(String orderNum, int flag) {
            this.orderNum = orderNum;
            this.mFlag = flag;
        }
        public PageParams(String orderNum, String deskId,int flag) {
            this.orderNum = orderNum;
            this.mDeskId = deskId;
            this.mFlag = flag;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getFlag() {
            return mFlag;
        }

        public void setFlag(int mFlag) {
            this.mFlag = mFlag;
        }

        public PageParams setOrderNum(String orderNum) {
            this.orderNum = orderNum;
            return this;
        }

        public String getDeskId() {
            return mDeskId;
        }

        public PageParams setDeskId(String deskId) {
            this.mDeskId = deskId;
            return this;
        }
    }
    private final String TAG = "CheckOutActivity";
    public static final int REQUEST_CODE = 1;//请求码
    private String orderNum;// 订单编号
    private CashPayPopupWindow cashPayPopupWindow = null;
    /**
     * Order total from getOrderDetail, 0 until that request succeeds; the reduction watcher
     * subtracts from it.
     */
    private double orderPrice;
    private APIService apiService = NetProvider.getInstance().creatApiService();
    /**
     * Stays 1 when no PageParams were passed.
     */
    private int fromFlag = 1;
    private String deskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_out;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }


    @Override
    protected void initData(Bundle saveInstanceState) {
        getOrderDetail(orderNum);
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {
        if (pageParams != null){

            orderNum = pageParams.getOrderNum();
            deskId = pageParams.getDeskId();
            fromFlag = pageParams.getFlag();
        }
        setButtonEnable();
        dataBinding.discountPrice.setText("¥0.00");
        dataBinding.discountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String discountText = charSequence.toString();
                // The final price is recomputed from orderPrice on every change, not from the
                // previous display; with orderPrice 100 and input 12.5, the label shows round2Str
                // of 87.5, and clearing the input restores round2Str of orderPrice.
                if (charSequence.length() > 0) {
                    dataBinding.discountPrice.setText("¥" + BigDecimalUtil.round2Str(discountText));
                    double result = BigDecimalUtil.round2Double(discountText);
                    dataBinding.finalPrice.setText(BigDecimalUtil.round2Str(orderPrice - result));
                } else if (charSequence.length() == 0) {
                    dataBinding.discountPrice.setText("¥" + "0.00");
                    dataBinding.finalPrice.setText(BigDecimalUtil.round2Str(orderPrice));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        dataBinding.wechatPayBookBtn.setOnClickListener(this);
        dataBinding.aliPayBookBtn.setOnClickListener(this);
        dataBinding.cashPayBtn.setOnClickListener(this);
        dataBinding.wechatPayBtn.setOnClickListener(this);
        dataBinding.aliPayBtn.setOnClickListener(this);
        dataBinding.title.setOnLeftClick(v -> finish());

    }

    /**
     * Marks the three direct buttons selected and opens both QR channels; the selected state of
     * the QR buttons serves as their open flag.
     */
    private void setButtonEnable() {
        dataBinding.wechatPayBookBtn.setSelected(true);
        dataBinding.aliPayBookBtn.setSelected(true);
        dataBinding.cashPayBtn.setSelected(true);

        updatePayChannel(true);
    }

    /**
     * The second child of each QR button is its label, switched between the checkout text and the
     * not-opened text.
     */
    private void updatePayChannel(boolean isOpen){
        dataBinding.wechatPayBtn.setSelected(isOpen);
        ((TextView) dataBinding.wechatPayBtn.getChildAt(1)).setText(isOpen?"结账":"未开通");
        dataBinding.aliPayBtn.setSelected(isOpen);
        ((TextView) dataBinding.aliPayBtn.getChildAt(1)).setText(isOpen?"结账":"未开通");

    }



    /**
     * Continues to startQRActivity only when the status call returns ret 1; any other result just
     * hides the loader.
     */
    private void updatePayChannelStatus(int channel) {
        showLoading("请稍后");
        NetworkObserver.on(apiService.getPayChannelStatus())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    hideLoading();
                    if (baseResponse != null && baseResponse.getRet() == 1) {
                        startQRActivity(channel);
                    }
                });
    }

    /**
     * The raw reduction text is sent as reduce_amount, while the QR page receives the displayed
     * final price as amount; the page opens only after the server accepts the reduction.
     */
    private void startQRActivity(int channel) {
        Map<String, String> params = new HashMap<>();
        params.put("order_no",orderNum);
        params.put("reduce_amount",dataBinding.discountEdit.getText().toString());

        NetworkObserver.on(apiService.updateOrderDiscount(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse!=null && baseResponse.getRet()==1){

                        String amount =  dataBinding.finalPrice.getText().toString();
                        // Parameters are handed over through the pageParam field of the PageName
                        // entry, which must be set before appStartPage.
                        IPage.PageName.payQRCode.pageParam = new PayQRCodeActivity.PageParams(orderNum,channel,amount,fromFlag);
                        appStartPage(IPage.PageName.payQRCode);
                    }
                });



    }

    /**
     * Returning false tells the Handler that no message was handled here.
     */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The direct buttons send flag 2 or 3 with the displayed final price parsed by
        // AppUtils.getEditViewDouble; the QR buttons map to channels 2 and 1, a numbering separate
        // from dealPay's flags.
        if (i == R.id.wechat_pay_book_btn) {
            dealPay(2, AppUtils.getEditViewDouble(dataBinding.finalPrice.getText().toString())+"");

        } else if (i == R.id.ali_pay_book_btn) {
            dealPay(3, AppUtils.getEditViewDouble(dataBinding.finalPrice.getText().toString())+"");

        } else if (i == R.id.cash_pay_btn) {
            showCashPopup();

        } else if (i == R.id.wechat_pay_btn) {
            dealQrCodePay(2);
        } else if (i == R.id.ali_pay_btn) {
            dealQrCodePay(1);
        }
    }

    private void dealQrCodePay(int channel) {
        if (!dataBinding.wechatPayBtn.isSelected()) {
            return;
        }
        updatePayChannelStatus(channel);
    }

    /**
     * 收现金弹框
     */
    private void showCashPopup() {
        try {
            // The popup is created once and reused; its data and listener are set again on every
            // show.
            if (cashPayPopupWindow == null) {
                cashPayPopupWindow = new CashPayPopupWindow(this);
            }
            cashPayPopupWindow.setData(dataBinding.finalPrice.getText().toString());
            cashPayPopupWindow.setOnCashPayPopupListener(
                    new CashPayPopupWindow.OnCashPayPopupListener() {
                        @Override
                        public void onConfirmClick(double totalFee, double cashAmount, double returnCash) {
                            // The amount paid is cash given minus change, computed by
                            // BigDecimalUtil.subtract on the string forms; 100 handed over with
                            // 12.5 returned sends the difference, 87.5.
                            dealPay(1, BigDecimalUtil.subtract(cashAmount + "", returnCash + "") + "");

                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });

            cashPayPopupWindow
                    .showAtLocation(dataBinding.contentView, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付处理
     * @param flag //1 现金 2微信 3支付宝
     * @param money // 支付金额
     */
    private void dealPay(int flag, String money) {

        // Rounded once, so the same string goes to the server and to the result page.
        final String paymoney = BigDecimalUtil.round2Str(money);
        CompleteOrderBean bean = new CompleteOrderBean(orderNum,flag,paymoney);
        NetworkObserver.on(NetProvider.getInstance().creatApiService().completeOrder(bean))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> goPayFailResultActivity(paymoney))
                .subscribe(baseResponse -> {
                    if (baseResponse.getRet() ==1){
                        setResult(RESULT_OK);
                        goPaySuccessResultActivity(paymoney);
                    }else {
                        goPayFailResultActivity(paymoney);
                    }
                });

    }

    private void goPaySuccessResultActivity(String money) {
        hideProgress();
        IPage.PageName.checkoutResult.pageParam = new CheckoutResultActivity.PageParams(fromFlag,money,true,orderNum);
        appStartPage(IPage.PageName.checkoutResult);
        this.finish();
    }

    private void goPayFailResultActivity(String money) {
        hideProgress();
        IPage.PageName.checkoutResult.pageParam = new CheckoutResultActivity.PageParams(fromFlag,money,false,orderNum);
        appStartPage(IPage.PageName.checkoutResult);
    }

    /**
     * Fills orderPrice and the final price label; until it returns, the reduction watcher computes
     * against 0.
     */
    private void getOrderDetail(String orderNo) {
        NetworkObserver.on(apiService.getTableOrderInfo(new TableOrderInfo.OrderParam(orderNo)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getRet() == 1 && baseResponse.getData() != null) {
                        orderPrice = BigDecimalUtil.round2Double(baseResponse.getData().getTotal_price());
                        dataBinding.finalPrice.setText(BigDecimalUtil.round2Str(orderPrice));
                    }
                });
    }

}
