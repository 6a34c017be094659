/*
 * Registers a store from four typed fields. On a tap, the phone, password, name and address are
 * checked in that order. Each failure shows its own toast and stops the chain, and only when all
 * pass is the registration API called. A reply with ret == 1 and data caches the returned user
 * model and closes the screen. Any other reply shows a failure toast and keeps the form filled in.
 */
package com.telvimex.market.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.databinding.ActivityRegBinding;
import com.telvimex.market.login.Bean.StoreItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RegActivity extends BaseActivity<IPage.IPageParams,ActivityRegBinding> {
    private long lastPressTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        dataBinding.regBtn.setOnClickListener(view -> regiterStore());
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    /**
     * Same rule as the login screen: only the length is checked, and it must be exactly 11
     * characters.
     */
    private boolean checkPhone(String phone) {
        if(!TextUtils.isEmpty(phone) && phone.length() == 11){
            return true;
        }else{
            ToastUtils.showToast(RegActivity.this,"请输入正确的手机号");
            return false;
        }
    }
    /**
     * Password, name and address only need to be non-empty, so text made only of spaces passes.
     */
    private boolean checkPwd(String pwd){
        if(!TextUtils.isEmpty(pwd)){
            return true;
        }else{
            ToastUtils.showToast(RegActivity.this,"请输入密码");
            return false;
        }
    }

    private boolean checkAddress(String address){
        if(!TextUtils.isEmpty(address)){
            return true;
        }else{
            ToastUtils.showToast(RegActivity.this,"请输入地址");
            return false;
        }
    }

    private boolean checkName(String name){
        if(!TextUtils.isEmpty(name)){
            return true;
        }else{
            ToastUtils.showToast(RegActivity.this,"请输入店名");
            return false;
        }
    }

    private void regiterStore(){
        String phone = dataBinding.regPhone.getEditableText().toString();
        String pwd = dataBinding.regPwd.getEditableText().toString();
        String address = dataBinding.regAddress.getEditableText().toString();
        String name = dataBinding.regName.getEditableText().toString();
        // && short-circuits, so only the first failing field shows a toast. For example, an empty
        // password hides any problem with the name or address.
        if(checkPhone(phone) && checkPwd((pwd)) && checkName(name) && checkAddress(address)){
            APIService apiService = NetProvider.getInstance().creatApiService();
            APIService.ReqisterMcStorePara para = new APIService.ReqisterMcStorePara(name,phone,pwd,address,1);
            // storeType is set to 0 on the parameter object after construction and before the
            // request is sent.
            para.storeType = 0;
            NetworkObserver.on(apiService.registerStore(para))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        // Success needs both ret == 1 and non-null data. A ret of 1 with no data
                        // takes the failure branch.
                        if(baseResponse.getRet() == 1 && baseResponse.getData() != null){
                            Log.i("reg", "reg success");
                            showToast("注册成功");
                            //缓存用户信息
                            UserModelManager.getInstance().setCacheUserModel(baseResponse.getData());
                            RegActivity.this.finish();
                        }else{
                            showToast("注册失败，请联系客服12345678901");
                        }
                    });
        }
    }


    private void jumpToNextPage() {
        appStartPage(IPage.PageName.openStoreGuide);
        finish();
    }

    /**
     * Holds a store list for a page. The list is stored as given, not copied.
     */
    public static class PageParams extends IPage.IPageParams{
        private List<StoreItemBean> storeList;

        public PageParams(List<StoreItemBean> storeList) {
            this.storeList = storeList;
        }

        public List<StoreItemBean> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<StoreItemBean> storeList) {
            this.storeList = storeList;
        }
    }

}
