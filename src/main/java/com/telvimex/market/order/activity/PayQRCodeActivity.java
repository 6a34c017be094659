/*
 * Shows a QR code for paying an order and polls the server until the payment is confirmed. On each
 * resume with no pay order number, it requests a payment from the Alipay or WeChat endpoint,
 * chosen by `method`. The returned `qr_code` text is drawn as a 400x400 bitmap, and the returned
 * pay order number is stored. A `java.util.Timer` then checks the payment result every 3 seconds.
 * A `ret` of 1 opens the checkout result page and finishes with `RESULT_OK`; `onStop` halts
 * polling, and the next `onResume` restarts it with the stored pay order number.
 */
package com.telvimex.market.order.activity;

import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.timepicker.utils.TextUtil;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.order.bean.PayResBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Timer;
import java.util.TimerTask;

public class PayQRCodeActivity extends BaseActivity<PayQRCodeActivity.PageParams, ViewDataBinding> {
    @IwUi(R.id.title)
    CommonTitleView titleView;
    @IwUi(R.id.QR_img)
    ImageView qrImg;
    private String orderNo;
    private int method; //支付方式（1，支付宝，其他，微信）
    /**
     * Filled from the payment response. `onResume` uses whether it is empty to choose between
     * restarting the poll for an existing payment and requesting a new QR code.
     */
    private String payOrderNo;
    private Timer timer;
    private TimerTask timerTask;
    private String receivableMoney;
    private final String TAG = "PayQRCodeActivity";
    /**
     * True between `onStop` and the next `onResume`; a success reply that arrives while the page
     * is hidden then does not navigate.
     */
    private boolean isStop = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The timer is cancelled before finishing so no further result queries are sent once the
        // page is left.
        titleView.setOnLeftClick(v -> {
            cancelTimer();
            finish();
        });
        orderNo = pageParams.getOrderNum();
        method = pageParams.getMethod();
        receivableMoney = pageParams.getPrice();
    }

    private void startPay() {
        // Cleared so that only the pay order number from the new request is polled.
        payOrderNo = null;
        if (method == 1) {
            startAliPay();
        } else {
            startWechatPay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStop = false;
        if (!TextUtil.isEmpty(payOrderNo)) {
            // `cancelTimer` nulls both fields, so after `onStop` this is true and polling resumes.
            if (timer == null || timerTask == null) {
                startQueryTimer();
            }
        } else {
            startPay();
        }

    }

    private void startWechatPay() {
        try {
            NetworkObserver.on(NetProvider.getInstance().<PayResBean>creatApiService().startWxPay(new APIService.PayPara(orderNo)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        try {
                            // Any other reply leaves the image empty and starts no polling,
                            // because there is no pay order number to query.
                            if (baseResponse.getRet() == 1 && baseResponse.getData() != null) {
                                // `encodeAsBitmap` can return null, in which case `setImageBitmap`
                                // shows no image.
                                Bitmap qrCode = encodeAsBitmap(baseResponse.getData().getQr_code());
                                if (qrImg != null) {
                                    qrImg.setImageBitmap(qrCode);
                                }
                                payOrderNo = baseResponse.getData().getPay_order_no();
                                // Polling starts only here, after `payOrderNo` is set, because
                                // `queryPay` sends that number.
                                startQueryTimer();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startAliPay() {
        try {
            // Same flow as `startWechatPay`; only the API endpoint differs.
            NetworkObserver.on(NetProvider.getInstance().<PayResBean>creatApiService().startAliPay(new APIService.PayPara(orderNo)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        try {
                            if (baseResponse.getRet() == 1 && baseResponse.getData() != null) {
                                Bitmap qrCode = encodeAsBitmap(baseResponse.getData().getQr_code());
                                if (qrImg != null) {
                                    qrImg.setImageBitmap(qrCode);
                                }
                                payOrderNo = baseResponse.getData().getPay_order_no();
                                startQueryTimer();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startQueryTimer() {
        try {
            LogUtils.d(TAG, "startQueryTimer");
            if (!isValidContext(this)) {
                return;
            }
            // Cancelling first keeps two timers from polling at once. It also nulls `timerTask`,
            // so a fresh task is always built below, since a cancelled `TimerTask` cannot be
            // scheduled again.
            cancelTimer();
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        queryPay();
                    }
                };
            }
            timer = new Timer();
            // First query after 1000 ms, then every 3000 ms after the previous run (fixed delay):
            // roughly at 1 s, 4 s, 7 s and so on.
            timer.schedule(timerTask, 1000, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Can be called repeatedly; with nothing scheduled it only logs.
     */
    private void cancelTimer() {
        LogUtils.d(TAG, "cancelTimer");
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs on the Timer thread on every tick, each time issuing a new request. Only the reply is
     * handled on the main thread.
     */
    private void queryPay() {
        try {
            NetworkObserver.onNoToast(NetProvider.getInstance().<Object[]>creatApiService().queryPayResulr(new APIService.QureyResultPara(payOrderNo)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        // Other `ret` values are ignored silently (`onNoToast`), and polling
                        // continues.
                        if (baseResponse.getRet() == 1) {
                            // A reply can still arrive after `onStop`. Then only the timer is
                            // cancelled; the next `onResume` restarts the poll, and that poll
                            // navigates.
                            if (!isStop) {
                                goPaySuccessResultActivity();
                                // -1 is `Activity.RESULT_OK`.
                                setResult(-1);
                                finish();
                            }
                            cancelTimer();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void goPaySuccessResultActivity() {
        hideProgress();
        // The result page reads its parameters from the shared `pageParam` field, so it must be
        // assigned before `appStartPage`.
        IPage.PageName.checkoutResult.pageParam = new CheckoutResultActivity.PageParams(pageParams.getFromFlag(), receivableMoney, true, orderNo);
        appStartPage(IPage.PageName.checkoutResult);
    }

    /**
     * ZXing encodes the text into a 400x400 `BitMatrix`, which `BarcodeEncoder` turns into a
     * `Bitmap`. Returns null if encoding throws `WriterException` or `IllegalArgumentException`.
     */
    private Bitmap encodeAsBitmap(String str) {
        Bitmap bitmap = null;
        BitMatrix result;
        MultiFormatWriter writer = new MultiFormatWriter();
        int WIDTH = 400;
        int HEIGHT = 400;
        try {
            result = writer.encode(str, BarcodeFormat.QR_CODE, WIDTH, HEIGHT);
            BarcodeEncoder encoder = new BarcodeEncoder();
            bitmap = encoder.createBitmap(result);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return bitmap;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d(TAG, "onStop");
        // Set before cancelling so an in-flight success reply sees the stopped state.
        isStop = true;
        cancelTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
        cancelTimer();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 启动页面的参数
     */
    public static class PageParams extends IPage.IPageParams {
        private String orderNum;
        private int method;
        private String price;
        /**
         * Passed unchanged to the checkout result page.
         */
        private int fromFlag;

        public PageParams(String orderNum, int method, String price, int fromFlag) {
            this.orderNum = orderNum;
            this.method = method;
            this.price = price;
            this.fromFlag = fromFlag;
        }

        public int getFromFlag() {
            return fromFlag;
        }

        public void setFromFlag(int fromFlag) {
            this.fromFlag = fromFlag;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public PageParams setOrderNum(String orderNum) {
            this.orderNum = orderNum;
            return this;
        }

        public int getMethod() {
            return method;
        }

        public PageParams setMethod(int method) {
            this.method = method;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public PageParams setPrice(String price) {
            this.price = price;
            return this;
        }

    }
}
