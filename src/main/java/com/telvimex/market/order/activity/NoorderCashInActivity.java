/*
 * Records a payment taken without an order: the user enters the amount due and taps one of three
 * payment-method buttons. Cash opens CashPayPopupWindow, which reports the due, received and
 * change amounts. WeChat and Alipay instead ask for confirmation in a dialog and use the entered
 * amount as both due and received, with zero change. Each path ends in noOrderReceipt, which sends
 * the receipt for the current store and, when a response arrives, opens the checkout result page
 * and closes this one.
 */
package com.telvimex.market.order.activity;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.AppUtils;
import com.telvimex.market.common.widget.CommonDialog;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.order.bean.CompleteOrderBean;
import com.telvimex.market.order.popup.CashPayPopupWindow;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 无订单收款提交页
 */
public class NoorderCashInActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {


    @IwUi(R.id.title)
    private CommonTitleView titleView;

    @IwUi(R.id.cash_pay_btn)
    private LinearLayout cashPayBtn;//现金

    @IwUi(R.id.wechat_pay_btn)
    private LinearLayout wechatPayBtn;//微信

    @IwUi(R.id.ali_pay_btn)
    private LinearLayout aliPayBtn;//支付宝

    @IwUi(R.id.yingshou_edit)
    private EditText yingshouEditText;//应收金额

    @Override
    protected int getLayoutId() {
        return R.layout.layout_no_order_cashin;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The activity itself handles the three payment buttons in onClick below, and the title's
        // back action closes the page.
        cashPayBtn.setOnClickListener(this);
        wechatPayBtn.setOnClickListener(this);
        aliPayBtn.setOnClickListener(this);
        titleView.setOnLeftClick(v -> {
            finish();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        // Each tap selects only the tapped method's button and clears the other two, so the row
        // acts like a radio group.
        switch (view.getId()) {
            case R.id.cash_pay_btn:
                cashPayBtn.setSelected(true);
                aliPayBtn.setSelected(false);
                wechatPayBtn.setSelected(false);
                showCashPopup();
                break;
            case R.id.wechat_pay_btn:
                // The amount is read when the button is tapped, so confirming submits the value
                // that was in the field at that moment as payment type 2, with due and received
                // equal and change 0.
                final double money = AppUtils.getEditViewDouble(yingshouEditText.getText().toString());
                cashPayBtn.setSelected(false);
                aliPayBtn.setSelected(false);
                wechatPayBtn.setSelected(true);

                showCashinConfirmDialog("确定微信记账？", 2, new OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        noOrderReceipt(2, money, money, 0);
                    }
                });

                break;
            case R.id.ali_pay_btn:
                cashPayBtn.setSelected(false);
                aliPayBtn.setSelected(true);
                wechatPayBtn.setSelected(false);
                final double money2 = AppUtils.getEditViewDouble(yingshouEditText.getText().toString());

                showCashinConfirmDialog("确定支付宝记账？", 3, new OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        noOrderReceipt(3, money2, money2, 0);
                    }
                });

                break;
        }
    }

    /**
     * Callback for the confirm dialog. The anonymous listeners in onClick implement this nested
     * interface, not View.OnClickListener, because inside this class the simple name resolves to
     * the nested type.
     */
    interface OnClickListener {
        void onConfirmClick();
    }

    /**
     * Shows a centered dialog that cannot be cancelled by back or outside taps; confirm runs the
     * listener and then dismisses, while cancel only dismisses.
     */
    private void showCashinConfirmDialog(String alertTitle, int payType, OnClickListener listener) {
        new CommonDialog(this) {

            @Override
            protected View getView(Context context) {

                View rootView = LayoutInflater.from(context).inflate(R.layout.widget_common_alert_dialog, null);
                TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
                dialogTitle.setText(alertTitle);
                rootView.findViewById(R.id.confirm).setOnClickListener(v -> {
                    listener.onConfirmClick();
                    dismiss();
                });
                rootView.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
                return rootView;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        }.setCancelable(false).setGravity(Gravity.CENTER).show();
    }


    /**
     * 展示现金窗口
     */
    private void showCashPopup() {
        // Any exception while building or showing the popup is caught and printed, so a failure
        // leaves the page open with no payment started.
        try {
            CashPayPopupWindow cashPayPopupWindow = new CashPayPopupWindow(this);
            // The popup receives the raw entered text and reports back three amounts, which go to
            // noOrderReceipt as a cash payment of type 1.
            cashPayPopupWindow.setData(yingshouEditText.getText().toString());
            cashPayPopupWindow.setOnCashPayPopupListener(new CashPayPopupWindow.OnCashPayPopupListener() {
                @Override
                public void onConfirmClick(double receivableMoney, double actualMoney, double changeMoney) {
                    noOrderReceipt(1, receivableMoney, actualMoney, changeMoney);
                }

                @Override
                public void onCancelClick() {
                }
            });

            cashPayPopupWindow.showAtLocation(layoutBaseRoot, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 无订单收款
     *
     * @param payType         付款方式 1 现金 2 微信 3 支付宝
     * @param receivableMoney 应收金额
     * @param actualMoney     实收金额
     * @param changeMoney     找零金额
     */
    private void noOrderReceipt(int payType, double receivableMoney, double actualMoney, double changeMoney) {

        // The bean carries the receivable amount as text, so 12.5 becomes "12.5", along with an
        // empty string and 0 for the other two fields; it is used to fill the result page.
        CompleteOrderBean completeOrderBean = new CompleteOrderBean("", 0, "" + receivableMoney);
        // If no store info is loaded, the request is sent with an empty store id.
        String storeId = UserModelManager.getInstance().getStoreInfo() != null ? UserModelManager.getInstance().getStoreInfo().getId() : "";
        // All amounts are sent as strings built from doubles, and received and change come from
        // the caller, so a cash payment passes whatever received and change amounts the popup
        // reported.
        APIService.NoOrderReceiptPara noOrderReceiptPara = new APIService.NoOrderReceiptPara(storeId, "" + payType, actualMoney + "", "" + changeMoney);
        NetworkObserver.on(NetProvider.getInstance().creatApiService().noOrderReceipt(noOrderReceiptPara))
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer<BaseResponse<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Each response emitted by the request leads to the result page, whatever
                        // its content.
                        goPaySuccessResultActivity(receivableMoney, completeOrderBean);
                    }

                    @Override
                    public void onError(Throwable ex) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 展示支付结果
     */
    private void goPaySuccessResultActivity(double receivableMoney, CompleteOrderBean orderInfo) {
        hideProgress();

        // The result page gets type 4, the bean's real amount, true and null; calling finish
        // afterwards removes this page from the back stack.
        IPage.PageName.checkoutResult.pageParam = new CheckoutResultActivity.PageParams(4, orderInfo.getReal_amount(), true, null);
        appStartPage(IPage.PageName.checkoutResult);
        finish();
    }
}
