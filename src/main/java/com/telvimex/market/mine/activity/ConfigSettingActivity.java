/*
 * Loads a QR code image from the server when the screen's data is set up and shows it. It also
 * listens to the table pay-way picker, storing the chosen value and updating its label. The image
 * arrives as a Base64 string, which getBitMapFrom turns into a Bitmap.
 */
package com.telvimex.market.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.databinding.ActivityConfigSettingBinding;
import com.telvimex.market.mine.bean.GetQrCodePara;
import com.telvimex.market.mine.fragment.ChoosePayWayFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConfigSettingActivity extends BaseActivity<IPage.IPageParams, ActivityConfigSettingBinding>  implements ChoosePayWayFragment.OnPayWayChangeListener {

    private String payWayTable;
    private String storeId;
    private String isAutoTake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        dataBinding.toolbar.setOnLeftClick(view -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The QR code fetch starts here, so it runs once per data setup.
        super.initData(savedInstanceState);
        getQrcode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_setting;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    private void getQrcode() {
        showLoading("加载中");
        GetQrCodePara getQrCodePara = new GetQrCodePara("dingdingxiansen");
        // The loading view is hidden on completion or on error; a response whose ret is not 1
        // shows the server's message as a toast and leaves the image unchanged.
        addDisposable(NetworkObserver.on(NetProvider.getInstance().creatApiService()
                .getQrCode(getQrCodePara))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideLoading)
                .subscribe(appResponse -> {
                    if (appResponse.getRet() == 1) {
                        dataBinding.qrCodeImg.setImageBitmap(getBitMapFrom(appResponse.getData().getImg()));
                    } else {
                        showToast(appResponse.getMessage());
                    }
                }, throwable -> hideLoading()));
    }

    /**
     * 把接口返回的BASE64位数据流转为bitmap
     */
    private Bitmap getBitMapFrom(String src) {
        Bitmap bitmap = null;
        // Only this exact JPEG data-URI prefix is removed; a string without it is decoded as it
        // is, and text that is not Base64 makes Base64.decode throw IllegalArgumentException.
        byte[] imgBytes = Base64.decode(src.replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);

        for (int i = 0; i < imgBytes.length; i++) {
            if (imgBytes[i] < 0) {// 调整异常数据
                imgBytes[i] += 256;
            }
        }
        // decodeByteArray returns null when the bytes are not a decodable image, and the image
        // view is then left empty.
        bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        return bitmap;
    }

    @Override
    public void payWayChange(String payWayTable) {
        this.payWayTable = payWayTable;
        // A value of "1" shows pay_first, and any other value, including null, shows pay_end;
        // TextUtils.equals handles null.
        dataBinding.tvTablePayWay.setText(TextUtils.equals(payWayTable,"1")?getString(R.string.pay_first):getString(R.string.pay_end));
    }

}
