/*
 * Shows the outcome of a qualification review, either "in review" or "failed" with a reason and a
 * retry button. The page params choose the mode. Retrying fetches the merchant's certification
 * data, marks it for re-editing and opens the license and bank info page for a result. If that
 * page returns RESULT_OK, this page passes RESULT_OK back to its caller and closes.
 */
package com.telvimex.market.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 资质审核结果页面
 */
public class AccountResultActivity extends BaseActivity<AccountResultActivity.PageParams, ViewDataBinding> {
    private static final String TAG="AccountResultActivity";
    /**
     * Request code for the license and bank info page; onActivityResult only reacts to results
     * carrying this code.
     */
    public static final int REQUEST_CODE=1000;
    /**
     * Defaults to the in-review mode with an empty reason until initViews copies the page params
     * over these values.
     */
    private boolean isChecking=true;
    private String  checkFailReason="";
    @IwUi(R.id.title)
    CommonTitleView titleView;
    @IwUi(R.id.img)
    ImageView imageView;
    @IwUi(R.id.text)
    TextView resultText;
    @IwUi(R.id.detail)
    TextView resultDetail; //审核结果的详情 文字简要说明
    @IwUi(R.id.retry_check_btn)
    TextView retryCheckBtn; //重新审核按钮



    @Override
    protected boolean useDataBinding() {
        return false;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // With no page params the page falls back to the in-review state and shows an empty
        // failure reason.
        isChecking= pageParams==null? true :pageParams.getChecking();
        checkFailReason=pageParams==null?"":pageParams.getCheckFailReason();

        titleView.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        updateView();
    }


    private void updateView(){
        if (isChecking){
            imageView.setImageResource(R.drawable.ic_checking);
            resultText.setText("审核中");
            resultDetail.setText("工作人员正飞速审核，审核将会在提交后的第二天完成");
            // While the review is pending there is nothing to resubmit, so the retry button is
            // hidden.
            retryCheckBtn.setVisibility(View.GONE);
        }else {
            imageView.setImageResource(R.drawable.ic_check_fail);
            resultText.setText("审核失败");
            resultDetail.setText(checkFailReason);

            retryCheckBtn.setVisibility(View.VISIBLE);
            // The click listener is attached only in the failed branch, so onClick can only see
            // the retry button once a failure is shown.
            retryCheckBtn.setOnClickListener(this);

        }

    }




    @Override
    public void onClick(View v) {
        //审核失败的重新提交跳转
        if (v.getId()==R.id.retry_check_btn){
            getMerchantInfoByStoreId();
        }
    }


    //重新提交
    private void getMerchantInfoByStoreId() {
        // On success with ret 1 and non-null data, the certification info is reused as the
        // starting point for the resubmission form; any other response leaves the page unchanged.
        NetworkObserver.on(NetProvider.getInstance().creatApiService().getMerchantInfoByStoreId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == 1) {
                        WholeCertificationInfo certificationInfo = response.getData();
                        if (certificationInfo != null){
                            // Marks the data as a re-edit before it is attached as the params of
                            // the licenseAndBankInfo page entry and that page is started.
                            certificationInfo.setEditType(WholeCertificationInfo.CertificationEditType.reEdit);
                            IPage.PageName.licenseAndBankInfo.pageParam=
                                    new LicenseAndBankInfoActivity.PageParams(certificationInfo);
                            appStartPageForResult(IPage.PageName.licenseAndBankInfo,REQUEST_CODE);
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE is forwarded; a cancelled resubmission leaves this
        // page open in its failed state.
        if (requestCode ==REQUEST_CODE && Activity.RESULT_OK==resultCode){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_check_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    /**
     * Carries the review state and the failure reason into the page; setChecking returns this so
     * calls can be chained.
     */
    public static class PageParams extends IPage.IPageParams{
        private boolean isChecking;
        private String  checkFailReason;


        public PageParams(boolean isChecking, String checkFailReason) {
            this.isChecking = isChecking;
            this.checkFailReason = checkFailReason;
        }
        public boolean getChecking(){
            return isChecking;
        }
        public String  getCheckFailReason(){
            return checkFailReason;
        }
        public PageParams setChecking(boolean checking){
            isChecking=checking;
            return this;
        }

    }
}
