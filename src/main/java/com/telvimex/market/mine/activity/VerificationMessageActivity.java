/*
 * Collects a six-box SMS code and uses it either to submit a merchant registration (type 1) or to
 * confirm a withdrawal (any other type). On start the page requests a code for its flow, and each
 * successful request starts a 60-second countdown that disables the resend button. Keypad presses
 * fill the boxes left to right and the delete key clears them right to left. One shared
 * TextWatcher submits once all six boxes hold text. The withdrawal flow keeps the trade number
 * returned by the code request and sends it with the code.
 */
package com.telvimex.market.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.HideDataUtil;
import com.telvimex.market.common.utils.SizeUtil;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.databinding.ActivityVerificationMessageBinding;
import com.telvimex.market.mine.bean.AccountCodePara;
import com.telvimex.market.mine.bean.ConfirmWithdrawPara;
import com.telvimex.market.mine.bean.WithdrawAmountPara;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 短信验证码（入驻提交 / 申请提现）
 */
public class VerificationMessageActivity extends BaseActivity<VerificationMessageActivity.Param, ActivityVerificationMessageBinding> implements View.OnTouchListener{

    /**
     * Request code for the follow-up page opened after a confirmed withdrawal; onActivityResult
     * only reacts to results that carry it.
     */
    public static final int REQUEST_CODE = 1000;
    /**
     * Running resend countdown, kept so a new request or onDestroy can cancel it and no two timers
     * write to the button.
     */
    private CountDownTimer countDownTimer;

    /**
     * Registration data from the page parameters in the type 1 flow; it also receives the entered
     * code before submission.
     */
    private WholeCertificationInfo wholeCertificationInfo;

    /**
     * Trade number returned by the withdrawal code request; confirmWithdraw sends it with the
     * code, so it stays null until a request succeeds.
     */
    private String thirdTradeNo;

    /**
     * Countdown length in milliseconds: 1000 * 60 = 60000, which gives 60 one-second ticks.
     */
    private long mTotalTime = 1000 * 60;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        dataBinding.toolbar.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The resend button reacts to clicks, while the keypad keys below react to touch, so a key
        // registers on press.
        dataBinding.code.setOnClickListener(this);
        dataBinding.tv1.setOnTouchListener(this);
        dataBinding.tv2.setOnTouchListener(this);
        dataBinding.tv3.setOnTouchListener(this);
        dataBinding.tv4.setOnTouchListener(this);
        dataBinding.tv5.setOnTouchListener(this);
        dataBinding.tv6.setOnTouchListener(this);
        dataBinding.tv7.setOnTouchListener(this);
        dataBinding.tv8.setOnTouchListener(this);
        dataBinding.tv9.setOnTouchListener(this);
        dataBinding.tv0.setOnTouchListener(this);
        dataBinding.tvDelete.setOnTouchListener(this);

        // All six boxes share one watcher, which checks the full set after a change to any of
        // them.
        dataBinding.one.addTextChangedListener(mTextWatcher);
        dataBinding.two.addTextChangedListener(mTextWatcher);
        dataBinding.three.addTextChangedListener(mTextWatcher);
        dataBinding.four.addTextChangedListener(mTextWatcher);
        dataBinding.five.addTextChangedListener(mTextWatcher);
        dataBinding.six.addTextChangedListener(mTextWatcher);


        // Type 1 reads the phone from the merchant detail, and other types use the contact mobile
        // passed in. Both mask the number and request a code straight away.
        if (pageParams != null && pageParams.type == 1){
            wholeCertificationInfo = pageParams.info;
            dataBinding.phone.setText(HideDataUtil.hidePhoneNo(wholeCertificationInfo.getInfo().getMerchantDetail().getPrincipalMobile()));
            //获取验证码
            getVerifyCode();
        }else{
            dataBinding.phone.setText(HideDataUtil.hidePhoneNo(pageParams.contactMobile));
            getWithdraw();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Same order as the default Activity dispatch: report user interaction on press, let the
        // window's views handle the event, and fall back to onTouchEvent only if none consumed it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Acts only on ACTION_DOWN, and returning true consumes the whole gesture, so the key
        // views get no further handling such as clicks.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.tvDelete:
                    del();
                    break;
                default:
                    // Every other view registered with this listener is a digit key, so its label
                    // text is what gets appended.
                    add((TextView) view);
                    break;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.code:
                // Resend repeats the same request used on start, chosen by flow type.
                if (pageParams != null && pageParams.type == 1){
                    getVerifyCode();
                }else{
                    getWithdraw();
                }
                break;
        }
    }
    /**
     * 开始计时
     */
    private void startTimer(long total, long interval) {
        // Cancel any earlier timer first so only one countdown updates the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(total, interval) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 0){
                    // Integer division truncates, so 59400 ms left shows as 59s.
                    long time = millisUntilFinished /1000;
                    dataBinding.code.setText("获取验证码（"+String.valueOf(time)+"s）");
                    dataBinding.code.setClickable(false);
                    dataBinding.code.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends the label and clickability are restored so a new code
                // can be requested.
                dataBinding.code.setText("获取验证码");
                dataBinding.code.setClickable(true);
                dataBinding.code.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * add and del change one box per key press, so submission happens on the change that fills the
     * sixth box.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(dataBinding.one.getText().toString()) &&
                    !TextUtils.isEmpty(dataBinding.two.getText().toString()) &&
                    !TextUtils.isEmpty(dataBinding.three.getText().toString()) &&
                    !TextUtils.isEmpty(dataBinding.four.getText().toString()) &&
                    !TextUtils.isEmpty(dataBinding.five.getText().toString()) &&
                    !TextUtils.isEmpty(dataBinding.six.getText().toString())) {
                // Boxes are joined in order one to six, e.g. 1,2,3,4,5,6 gives "123456".
                String code = dataBinding.one.getText().toString() + dataBinding.two.getText().toString()
                        + dataBinding.three.getText().toString() + dataBinding.four.getText().toString()
                        + dataBinding.five.getText().toString() + dataBinding.six.getText().toString();
                if (pageParams.type == 1) {
                    wholeCertificationInfo.setAuthCode(code);
                    //提交入驻
                    submitRegister();
                } else {
                    //提交提现
                    confirmWithdraw(code);
                }
            }
        }
    };


    /**
     * Sends the registration with the stored auth code; on ret == 1 it returns RESULT_OK to the
     * caller and closes. The progress dialog is hidden when the request stream completes.
     */
    private void submitRegister(){
        showProgress("加载中");
        NetworkObserver.on(NetProvider.getInstance().creatApiService().submitRegister(wholeCertificationInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(data -> {
                    if (data != null && data.getRet() == 1) {
                        showToast( "提交成功");
                        VerificationMessageActivity.this.setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Requests a registration code for the principal mobile, passing the fixed string "04" to
     * AccountCodePara; on ret == 1 it starts the 60-second countdown.
     */
    private void getVerifyCode(){
        showProgress("加载中");
        NetworkObserver.on(NetProvider.getInstance().creatApiService().getAccountCode(new AccountCodePara("04",wholeCertificationInfo.getInfo().getMerchantDetail().getPrincipalMobile())))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(data -> {
                    if (data != null && data.getRet() == 1) {
                        showToast( "验证码发送成功");
                        startTimer(mTotalTime, 1000);
                    }
                });
    }

    /**
     * In the withdrawal flow, requesting the code also submits the amount: bal_freeze, the text
     * typed on WithdrawDepositActivity, is parsed as a double, converted by SizeUtil.changeY2F and
     * sent as a string.
     */
    private void getWithdraw(){
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();

        WithdrawAmountPara para = new WithdrawAmountPara();
        para.setWithdrawAmount(SizeUtil.changeY2F(Double.valueOf(pageParams.bal_freeze)) + "");
        NetworkObserver.on(apiService.getWithdraw(para))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(data -> {
                    if (data != null && data.getRet() == 1) {
                        showToast( "验证码发送成功");
                        // Stored before the timer starts so the later confirmation can refer to
                        // this request.
                        thirdTradeNo = data.getData().getThirdTradeNo();
                        startTimer(mTotalTime, 1000);
                    }
                });
    }

    /**
     * Confirms with the entered code and stored trade number. On ret == 1 it opens the
     * apply-for-money page for the same amount and waits for its result rather than finishing
     * here.
     */
    private void confirmWithdraw(String code){
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();

        ConfirmWithdrawPara para = new ConfirmWithdrawPara();
        para.setAuthCode(code);
        para.setThirdTradeNo(thirdTradeNo);
        NetworkObserver.on(apiService.confirmWithdraw(para))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(data -> {
                    if (data != null && data.getRet() == 1) {
                        // The target page's parameters are set on its static page entry before the
                        // page is started.
                        IPage.PageName.applyForMoney.pageParam = new ApplyForMoneyActivity.Param(pageParams.bal_freeze);
                        appStartPageForResult(IPage.PageName.applyForMoney, REQUEST_CODE);
                    }
                });
    }

    /**
     * Puts the key's text into the first empty box, scanning one to six; when all six are full the
     * press changes nothing.
     */
    private void add(TextView v) {
        if (TextUtils.isEmpty(dataBinding.one.getText().toString())) {
            dataBinding.one.setText(v.getText().toString());
            return;
        }

        if (TextUtils.isEmpty(dataBinding.two.getText().toString())) {
            dataBinding.two.setText(v.getText().toString());
            return;
        }

        if (TextUtils.isEmpty(dataBinding.three.getText().toString())) {
            dataBinding.three.setText(v.getText().toString());
            return;
        }

        if (TextUtils.isEmpty(dataBinding.four.getText().toString())) {
            dataBinding.four.setText(v.getText().toString());
            return;
        }

        if (TextUtils.isEmpty(dataBinding.five.getText().toString())) {
            dataBinding.five.setText(v.getText().toString());
            return;
        }

        if (TextUtils.isEmpty(dataBinding.six.getText().toString())) {
            dataBinding.six.setText(v.getText().toString());
            return;
        }
    }

    /**
     * Clears the last filled box, scanning six down to one; when all are empty nothing changes.
     * The cleared box triggers the watcher, which does nothing while any box is empty.
     */
    private void del() {
        if (!TextUtils.isEmpty(dataBinding.six.getText().toString())) {
            dataBinding.six.setText("");
            return;
        }

        if (!TextUtils.isEmpty(dataBinding.five.getText().toString())) {
            dataBinding.five.setText("");
            return;
        }

        if (!TextUtils.isEmpty(dataBinding.four.getText().toString())) {
            dataBinding.four.setText("");
            return;
        }

        if (!TextUtils.isEmpty(dataBinding.three.getText().toString())) {
            dataBinding.three.setText("");
            return;
        }

        if (!TextUtils.isEmpty(dataBinding.two.getText().toString())) {
            dataBinding.two.setText("");
            return;
        }

        if (!TextUtils.isEmpty(dataBinding.one.getText().toString())) {
            dataBinding.one.setText("");
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the page opened in confirmWithdraw closes this page, and that OK
        // is passed on to the caller.
        if (requestCode == REQUEST_CODE && RESULT_OK == resultCode){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Launch parameters: info and type drive the registration flow, while bal_freeze and
     * contactMobile drive the withdrawal flow; WithdrawDepositActivity passes null info and type
     * 0.
     */
    public static class Param extends IPage.IPageParams {
        String contactMobile;

        public Param(WholeCertificationInfo info, String bal_freeze, int type, String contactMobile) {
            this.info = info;
            this.bal_freeze = bal_freeze;
            this.type = type;
            this.contactMobile = contactMobile;
        }

        /**
         * Withdrawal amount as entered text; getWithdraw parses it with Double.valueOf.
         */
        private String bal_freeze;

        private WholeCertificationInfo info;

        /**
         * 1 selects registration; any other value selects withdrawal.
         */
        private int type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_message;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancel the countdown so its callbacks stop touching the views once the page is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
