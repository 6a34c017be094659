/*
 * Shows and edits a store's settings: a delivery price, a notice text and a printer binding. Each
 * time the screen resumes, getShopSetting fetches the company record for the store id held by
 * UserModelManager. It fills the two text fields and writes the returned status, name, address and
 * delivery amount into the cached StoreInfoBean, then saves that bean to SharedPreferences. The
 * two save buttons send separate requests: one posts the printer code and secret, the other posts
 * the delivery price and notice. Delivery amounts travel in hundredths, so the price is multiplied
 * by 100 on save and divided by 100 for display.
 */
package com.telvimex.market.mine.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telvimex.market.R;
import com.telvimex.market.app.DDApplication;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.SharedPreferencesUtil;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.login.Bean.StoreInfoBean;
import com.telvimex.market.mine.bean.CompanyEditPara;
import com.telvimex.market.mine.bean.CompanyIdPara;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ShopSettingActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {

    @IwUi(R.id.btn_save_printer)
    private Button btnSavePrinter;

    @IwUi(R.id.et_delivery_price)
    private EditText etDeliveryPrice;

    @IwUi(R.id.et_printer_code)
    private EditText etPrinterCode;

    @IwUi(R.id.et_printer_secret)
    private EditText etPrinterSecret;

    @IwUi(R.id.et_store_ad)
    private EditText etStoreAd;

    @IwUi(R.id.toolbar)
    private CommonTitleView toolbar;

    @IwUi(R.id.store_save_btn)
    private Button btnStoreSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The back arrow closes the screen without saving, so unsaved edits in either section are
        // dropped.
        toolbar.setOnLeftClick(v -> {
            finish();
        });
        btnStoreSave.setOnClickListener(v -> {
            saveStoreInfo();
        });
        btnSavePrinter.setOnClickListener(v -> {
            savePrinter();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so the fields are reloaded from the
        // server each time the screen returns and any typed but unsaved values are overwritten.
        getShopSetting();
    }

    private void savePrinter() {
        // Sends the printer code and secret exactly as typed; only a ret of 1 gives feedback, and
        // any other result is silent.
        NetworkObserver.on(NetProvider.getInstance().creatApiService()
                .addPrinter(new APIService.AddPrinterPara(
                        etPrinterCode.getText().toString(),
                        etPrinterSecret.getText().toString())))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(response -> {
                    if (response.getRet() == 1) {
                        showToast("绑定打印机成功！");
                    }
                });
    }

    private void saveStoreInfo() {
        UserModelManager.getInstance().getStoreInfo();
        // Delivery price is typed in whole units and sent ×100, e.g. "12" goes out as 1200.
        // Long.valueOf accepts only integer text; empty or "12.5" is refused with a toast.
        long deliveryPrice;
        try {
            deliveryPrice = Long.valueOf(etDeliveryPrice.getText().toString()) * 100;
        } catch (NumberFormatException e) {
            showToast("请输入正确的配送价格");
            return;
        }
        // The third CompanyEditPara argument is passed as null; this screen supplies only the
        // delivery price and the notice.
        NetworkObserver.on(NetProvider.getInstance().creatApiService()
                .editCompany(new CompanyEditPara(
                        deliveryPrice,
                        etStoreAd.getText().toString(),
                        null)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(response -> {
                    if (response.getRet() == 1) { // 成功
                        showToast("设置成功！");
                    }
                });
    }

    private void getShopSetting() {
        // The progress shown here is dismissed by doOnComplete once the request stream completes.
        showProgress("加载中");
        NetworkObserver.on(NetProvider.getInstance().creatApiService()
                .getCompanyInfo(new CompanyIdPara(UserModelManager.getInstance().getStoreInfo().getStore_id())))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(response -> {
                    if (response.getRet() == 1) { // 成功
                        try {
                            // Mutates the StoreInfoBean returned by UserModelManager in place,
                            // then persists it with SharedPreferencesUtil below.
                            StoreInfoBean storeInfoBean = UserModelManager.getInstance().getStoreInfo();
                            storeInfoBean.setStatus(response.getData().getStatus());
                            storeInfoBean.setName(response.getData().getName());
                            storeInfoBean.setAddress(response.getData().getAddress());
                            storeInfoBean.setDeliveryAmount(response.getData().getDeliveryAmount());
                            String storeInfo = storeInfoBean.getName();
                            if (storeInfoBean.getStatus() == 0) {
                                storeInfo += "(营业中)";
                            } else {
                                storeInfo += "(已打烊)";
                            }
                            etStoreAd.setText(response.getData().getNotice());
                            // Converts hundredths back to whole units, and the empty-string
                            // concatenation turns the number into text, e.g. 1200 is shown as 12.
                            etDeliveryPrice.setText("" + response.getData().getDeliveryAmount() / 100);
                            SharedPreferencesUtil.setStoreInfo(DDApplication.getInstance(), storeInfoBean);
                        } catch (Exception e) {
                            Log.e("shopSetting", e.getMessage());
                        }
                    }
                });
    }
}
