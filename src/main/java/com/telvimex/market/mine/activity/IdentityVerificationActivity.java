/*
 * SMS verification page: it shows the masked phone number from the page params, requests a code
 * for that number, and on Next exchanges the entered code for the merchant's certification info. A
 * successful code request starts a 60 second countdown that keeps the get-code button disabled;
 * onDestroy cancels it. The fetched info is put into modify mode and routed by merchant type and
 * jumpFlag either to an account page, opened for a result, or to the shop message page. A
 * RESULT_OK from the account page is passed on to this page's caller together with its data, and
 * the page closes.
 */
package com.telvimex.market.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.HideDataUtil;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.databinding.ActivityIdVerifyBinding;
import com.telvimex.market.mine.bean.AccountCodePara;
import com.telvimex.market.mine.bean.MerchantInfoByAuthCodePara;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 身份验证页
 * 此页面是短信验证界面
 */
public class IdentityVerificationActivity extends BaseActivity<IdentityVerificationActivity.PageParams,ActivityIdVerifyBinding>{

    /**
     * Request code for the account pages; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 1000;

    /**
     * data
     */
    private String phoneNum;
    /**
     * Countdown length in milliseconds: 60000 ms is 60 seconds, ticking every 1000 ms.
     */
    private long mTotalTime = 60000L;
    private CountDownTimer countDownTimer;
    /**
     * Stays 1 when there are no page params. A value of 1 leads to the account pages, 2 to the
     * shop message page, and any other value leads nowhere.
     */
    private int jumpFlag = 1;


    public static class PageParams extends IPage.IPageParams {

        private String phoneNum;
        /**
         * Read into jumpFlag and uses the same values, 1 or 2.
         */
        private int flag;

        public PageParams(String phoneNum, int flag) {
            this.phoneNum = phoneNum;
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_verify;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState){
        // Without page params phoneNum stays null, and that null goes both to hidePhoneNo and to
        // the code request.
        if(pageParams != null){
            phoneNum = pageParams.getPhoneNum();
            jumpFlag = pageParams.getFlag();
        }
        //toolbar初始化
        dataBinding.toolbar.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String phone = HideDataUtil.hidePhoneNo(phoneNum);
        dataBinding.setPhonenum(phone);
        // onClick below handles both buttons, choosing by view id.
        dataBinding.getCodeBtn.setOnClickListener(this);
        dataBinding.nextBtn.setOnClickListener(this);
        // Next starts disabled and is enabled only while the code field holds at least one
        // character.
        dataBinding.nextBtn.setEnabled(false);
        dataBinding.verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    dataBinding.nextBtn.setEnabled(true);
                }else{
                    dataBinding.nextBtn.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    private void startTimer(long millisInFuture,long countDownInterval){
        // Any running timer is cancelled first, so a second successful request restarts the count
        // instead of leaving two timers writing to the same button.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(millisInFuture,countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(millisUntilFinished > 0){
                    // Integer division truncates, so 1500 ms left shows "1s" and 59999 ms shows
                    // "59s".
                    long seconds = millisUntilFinished/1000;
                    //倒数期间禁止再次获取验证码
                    dataBinding.getCodeBtn.setText(String.valueOf(seconds)+"s");
                    dataBinding.getCodeBtn.setClickable(false);
                    dataBinding.getCodeBtn.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends the button is restored so a new code can be requested.
                dataBinding.getCodeBtn.setText("获取验证码");
                dataBinding.getCodeBtn.setClickable(true);
                dataBinding.getCodeBtn.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.next_btn:
                //跳转下一个页面
                String code = dataBinding.verifyCodeEdit.getText().toString();
                // The empty check is still done here, even though Next is disabled while the field
                // is empty.
                if(TextUtils.isEmpty(code)){
                    showToast("请输入验证码");
                }else{
                    getInfoByAuthCode(code);
                }
                break;
            case R.id.get_code_btn:
                getVerifyCode();
                break;
            default:
                break;
        }
    }

    /**
     * 接口，发送验证码
     */
    private void getVerifyCode(){
        // The code is requested for phoneNum with the fixed type "MJT01".
        NetworkObserver.on(NetProvider.getInstance().creatApiService()
                .getAccountCode(new AccountCodePara("MJT01", phoneNum)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a non-null response with ret 1 shows the toast and starts the
                    // countdown; any other response leaves the button as it was.
                    if(response != null && response.getRet() == 1){
                        showToast("验证码发送成功");
                        startTimer(mTotalTime,1000);
                    }
                })
        ;

    }

    /**
     * 点击下一步跳转
     * 注意：返回code后直接下一步就是修改流程
     * @param authCode 验证码
     */
    private void getInfoByAuthCode(String authCode){
        // The progress indicator is hidden by doOnComplete when the request stream completes.
        showProgress("加载中");
        NetworkObserver.on(NetProvider.getInstance().creatApiService()
                .getMerchantInfoByAuthCode(new MerchantInfoByAuthCodePara(authCode)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(merchantInfo -> {
                    // A ret other than 1 shows a failure toast, while ret 1 with null data or null
                    // info does nothing.
                    if(merchantInfo.getRet() == 1){//接口请求成功
                        WholeCertificationInfo certificationInfo = merchantInfo.getData();
                        if(certificationInfo != null && certificationInfo.getInfo() != null){
                            //需要手动设置修改
                            certificationInfo.setEditType(WholeCertificationInfo.CertificationEditType.modify);
                            // Merchant type "02" goes to the personal account page, and any other
                            // type goes to the public account page.
                            if("02".equals(certificationInfo.getInfo().getMerchantType())){
                                if(jumpFlag == 1){
                                    // The page's parameters are handed over by setting the
                                    // pageParam field on the PageName entry just before the page
                                    // is started.
                                    IPage.PageName.accountPersonal.pageParam = new AccountPersonalActivity.Param(certificationInfo);
                                    appStartPageForResult(IPage.PageName.accountPersonal,REQUEST_CODE);
                                }else if(jumpFlag == 2){
                                    // With jumpFlag 2, both merchant types go to the same shop
                                    // message page, which is started without waiting for a result.
                                    IPage.PageName.shopMessage.pageParam = new ShopMessageActivity.Param(certificationInfo);
                                    appStartPage(IPage.PageName.shopMessage);
                                }
                            }else{
                                if(jumpFlag == 1){
                                    IPage.PageName.accountPublic.pageParam = new AccountPublicActivity.Param(certificationInfo);
                                    appStartPageForResult(IPage.PageName.accountPublic,REQUEST_CODE);
                                }else if(jumpFlag == 2){
                                        IPage.PageName.shopMessage.pageParam = new ShopMessageActivity.Param(certificationInfo);
                                        appStartPage(IPage.PageName.shopMessage);
                                }
                            }
                        }
                    }else{
                        showToast("获取信息失败");
                    }
                })
        ;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The account page's result data is passed unchanged to this page's caller.
        if(REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode){
            setResult(Activity.RESULT_OK,data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops later ticks from writing to the binding after the activity is
        // destroyed.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
