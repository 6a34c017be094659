/*
 * Close-order screen: it shows the refund amount when one is passed, lets the user choose one of
 * two preset reasons or type another, and sends the close request with the order number. The two
 * preset rows act as a pair where at most one is checked and either can be unchecked again.
 * getReason takes its text from the checked box or from the free-text field. A response with ret 1
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.telvimex.market.ordermanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.BigDecimalUtil;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.common.utils.timepicker.utils.TextUtil;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.databinding.ActivityCloseOrderBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CloseOrderActivity extends BaseActivity<CloseOrderActivity.PageParams, ActivityCloseOrderBinding> {

    /**
     * Both values are copied from PageParams in initViews and stay fixed for the screen's life.
     */
    private String orderNo;
    private String realPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        dataBinding.toolbar.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        orderNo = pageParams.getOrderNo();
        realPrice = pageParams.getRealPrice();

        // The refund row appears only when the price is non-empty and BigDecimalUtil.isZero does
        // not report it as zero; otherwise the row is removed from the layout.
        if (!TextUtil.isEmpty(realPrice) && !BigDecimalUtil.isZero(realPrice)) {
            dataBinding.refundLayout.setVisibility(View.VISIBLE);
            dataBinding.refundPrice.setText(realPrice);
        } else {
            dataBinding.refundLayout.setVisibility(View.GONE);
        }

        // This activity handles clicks for the confirm button and both reason rows.
        dataBinding.confirmBtn.setOnClickListener(this);
        dataBinding.reason1.setOnClickListener(this);
        dataBinding.reason2.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                doCloseOrder();
                break;
            case R.id.reason1:
                // Tapping a checked row unchecks it; tapping an unchecked row checks it and
                // unchecks the other, so at most one preset is selected.
                if (dataBinding.checkbox1.isChecked()) {
                    dataBinding.checkbox1.setChecked(false);
                } else {
                    dataBinding.checkbox1.setChecked(true);
                    dataBinding.checkbox2.setChecked(false);
                }
                break;
            case R.id.reason2:
                if (dataBinding.checkbox2.isChecked()) {
                    dataBinding.checkbox2.setChecked(false);
                } else {
                    dataBinding.checkbox2.setChecked(true);
                    dataBinding.checkbox1.setChecked(false);
                }
                break;
        }
    }

    private void doCloseOrder() {
        try {
            // With an empty order number, nothing is sent and no message appears.
            if (!TextUtil.isEmpty(orderNo)) {
                String reason = getReason();
                // An empty reason, with no preset checked and a blank text field, stops here with
                // a toast.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast("请输入关闭原因");
                    return;
                }
                NetworkObserver.on(NetProvider.getInstance().creatApiService()
                        .doCloseOrder(new APIService.CloseOrderPara(orderNo, reason)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(apiBaseResponse -> {
                            // Only ret 1 closes the screen; any other response leaves it open for
                            // another try.
                            if (apiBaseResponse != null && apiBaseResponse.getRet() == 1) {
                                setResult(RESULT_OK);
                                finish();
                            }

                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getReason() {
        // Priority is first preset, then second, then the free-text field; typed text is ignored
        // whenever a preset is checked.
        String reason = dataBinding.checkbox1.isChecked() ?
                "" + dataBinding.reason1Text.getText().toString() :
                dataBinding.checkbox2.isChecked() ?
                        "" + dataBinding.reason2Text.getText().toString() :
                        "" + dataBinding.otherReason.getText().toString();
        return reason;
    }

    /**
     * Carries the order number and refund price into the screen; realPrice may be null or empty,
     * which hides the refund row.
     */
    public static class PageParams extends IPage.IPageParams {
        private String orderNo;
        private String realPrice;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public PageParams(String orderNo, String realPrice) {
            this.orderNo = orderNo;
            this.realPrice = realPrice;
        }
    }
}
