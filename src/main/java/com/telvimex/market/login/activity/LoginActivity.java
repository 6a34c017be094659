/*
 * Runs the login screen. A saved token skips straight to the main screen. Otherwise an account and
 * a second secret field are sent to the login API, and a successful reply stores the token and the
 * store name and id, then opens the main screen. Text watchers keep the login button enabled only
 * while both fields are non-empty. The loginMethod flag decides whether the second field takes a
 * password or an SMS code, whether the get-code button shows, and whether lengths are checked.
 * Requesting a code starts a 60-second lock on that button, and onDestroy cancels it.
 */
package com.telvimex.market.login.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.app.DDApplication;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.mainframe.MainActivity;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.SharedPreferencesUtil;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.login.Bean.GetAuthCodeBean;
import com.telvimex.market.login.Bean.StoreInfoBean;
import com.telvimex.market.login.Bean.StoreItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LoginActivity extends BaseActivity<IPage.IPageParams,ViewDataBinding> {
    private static final String TAG = "LoginAvtivity";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the screen from a context that is not an Activity.
     */
    public static void launchActivity(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @IwUi(R.id.del_btn)
    private ImageView delBtn;

    private EditText phoneEdit;
    private EditText verifyEdit;
    private TextView getCodeBtn;

    private Button loginBtn;

    @IwUi(R.id.login_title)
    private TextView loginText;

    @IwUi(R.id.reg_btn)
    private TextView regBtn;

    /**
     * Length of the resend lock in milliseconds. Ticking every 1000 ms, the button label counts
     * down from about 60 by one each second.
     */
    private long mTotalTime = 60000;
    private CountDownTimer countDownTimer;

    /**
     * Value 1 is code mode and value 2 is account-and-password mode. The changeLoginMethod call at
     * the end of initViews flips the starting value 1 to 2, so the screen opens in password mode.
     */
    private int loginMethod = 1;

    @Override
    protected void beforeContentView() {
        autoLogin();
    }

    /**
     * Any non-empty saved token counts as logged in; nothing here checks it with the server.
     */
    private void autoLogin() {
        String token = SharedPreferencesUtil.getToken(this);
        if(!TextUtils.isEmpty(token)){
            goMain();
        }
    }

    /**
     * Finishing removes this screen, so going back from the main screen does not return to login.
     */
    private void goMain() {
        MainActivity.lauuchActivity(this,MainActivity.FIRST);
        finish();
    }

    /**
     * A null or empty list does nothing. Otherwise the list is handed to the store picker through
     * the static pageParam of the selectStore page, and this screen closes.
     */
    private void goGuide(List<StoreItemBean> storeItemBeanList) {
        if(storeItemBeanList != null && storeItemBeanList.size() > 0){
            IPage.PageName.selectStore.pageParam = new SelectStoreActivity.PageParams(storeItemBeanList);
            appStartPage(IPage.PageName.selectStore);
            finish();
        }
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        phoneEdit = (EditText) findViewById(R.id.login_phone) ;
        verifyEdit = (EditText) findViewById(R.id.login_verifycode) ;
        getCodeBtn = (TextView) findViewById(R.id.login_getcode_btn);
        getCodeBtn.setOnClickListener(this);
        loginBtn = (Button) findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(this);
        // Starts disabled because both fields start empty; the watchers below enable it.
        loginBtn.setEnabled(false);
        // regBtn, delBtn and loginText are not looked up here. They are the @IwUi fields and must
        // be non-null when initViews runs, or these calls throw NullPointerException.
        regBtn.setOnClickListener(this);

        delBtn.setOnClickListener(this);
        delBtn.setVisibility(View.GONE);

        verifyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the other field's current length, so the button depends on both fields
                // whichever one changed. The phone watcher mirrors this logic.
                int phoneLength = phoneEdit.getText().length();
                if(charSequence.length() > 0 && phoneLength > 0){
                    loginBtn.setEnabled(true);
                }else{
                    loginBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0){
                    delBtn.setVisibility(View.VISIBLE);
                    // Only in code mode (1) does the phone length control the get-code button.
                    // With 11 or more characters it is enabled; with 10 digits it stays grey and
                    // unclickable.
                    if(loginMethod == 1){
                        if(charSequence.length() >= 11){
                            setGetCodeBtnEnable(true);
                        }else{
                            setGetCodeBtnEnable(false);
                        }
                    }
                }else{
                    // Emptying the field hides the delete button but leaves the get-code button in
                    // whatever state it last had.
                    delBtn.setVisibility(View.GONE);
                }

                int verifyLength = verifyEdit.getText().length();
                if(charSequence.length() > 0 && verifyLength > 0){
                    loginBtn.setEnabled(true);
                }else{
                    loginBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        changeLoginMethod();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view){
        switch(view.getId()){
            case R.id.login_btn:
                if(phoneEdit != null && verifyEdit != null){
                    String phone = phoneEdit.getText().toString();
                    String verifyCode = verifyEdit.getText().toString();
                    // In mode 1, the phone must have 11 characters and the code 4, and a failed
                    // check shows a toast. Mode 2 sends whatever was typed; the button is only
                    // enabled when both fields are non-empty.
                    if(loginMethod == 1){
                        if(checkPhone(phone) && checkVerifyCode(verifyCode)){
                            login(phone,verifyCode);
                        }
                    }else{
                        login(phone,verifyCode);
                    }
                }
                break;
            case R.id.login_getcode_btn:
                if(phoneEdit != null){
                    String phone = phoneEdit.getText().toString();
                    // checkPhone shows its own toast on failure, so no request is sent when the
                    // length is wrong.
                    if(checkPhone(phone)){
                        getVerifyCode(phone);
                    }
                }
                break;
            case  R.id.reg_btn:
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, RegActivity.class);
                startActivity(intent);
                break;
            case R.id.del_btn:
                if(phoneEdit != null){
                    // Clearing the text fires the phone watcher, which hides this button and
                    // disables login.
                    phoneEdit.setText("");
                }
                break;

        }
    }

    /**
     * Toggles between the two modes. Both branches clear both fields, which fires the watchers and
     * disables the login button.
     */
    private void changeLoginMethod(){
        if(loginMethod == 1){
            phoneEdit.setHint("请输入账号");
            verifyEdit.setHint("请输入密码");
            // The password variation masks the typed text. Code mode below switches to a numeric
            // keyboard without masking.
            verifyEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            phoneEdit.setText("");
            verifyEdit.setText("");
            getCodeBtn.setVisibility(View.GONE);
            loginText.setText("账号密码登录");
            loginMethod = 2;
        }else{
            phoneEdit.setHint("请输入手机号");
            verifyEdit.setHint("请输入验证码");
            verifyEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            phoneEdit.setText("");
            verifyEdit.setText("");
            getCodeBtn.setVisibility(View.VISIBLE);
            loginText.setText("手机快捷登录");
            loginMethod = 1;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG,"onNewIntent");
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * The text colour shows the state and clickability blocks taps. The countdown below also sets
     * clickability directly.
     */
    private void setGetCodeBtnEnable(boolean enable){
        if(enable){
            getCodeBtn.setTextColor(getResources().getColor(R.color.text_color));
            getCodeBtn.setClickable(true);
        }else{
            getCodeBtn.setTextColor(getResources().getColor(R.color.text_unable_color));
            getCodeBtn.setClickable(false);
        }
    }

    /**
     * Only a reply with ret == 1 shows the server's message and starts the 60-second lock. Any
     * other reply leaves the button unchanged, and an exception thrown while building the request
     * is only printed.
     */
    private void getVerifyCode(String phone){
        try {
            NetworkObserver.on(NetProvider.getInstance().creatApiService().getAuthCode(new APIService.GetAuthCodePara(phone)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<GetAuthCodeBean>>() {
                        @Override
                        public void accept(BaseResponse<GetAuthCodeBean> baseResponse) throws Exception {
                            if(baseResponse != null && baseResponse.getRet() == 1){
                                ToastUtils.showToast(LoginActivity.this,baseResponse.getData().getMsg());
                                startTimer(mTotalTime,1000);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void login(String phone, String verifyCode){
        try {
            // hideProgress is tied to doOnComplete, so the dialog closes when the stream completes
            // after the reply has been handled.
            showProgress("登录中");
            NetworkObserver.on(NetProvider.getInstance().creatApiService().login(new APIService.LoginPara(phone,verifyCode)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(LoginActivity.this::hideProgress)
                    .subscribe(baseResponse -> {
                        if(baseResponse != null && baseResponse.getRet() == 1 && baseResponse.getData() != null){
                            // An empty token is not stored, but the store info is still saved and
                            // the main screen still opens.
                            if(!TextUtils.isEmpty(baseResponse.getData().getToken())){
                                SharedPreferencesUtil.setToken(DDApplication.getInstance(),baseResponse.getData().getToken());
                            }
                            //保存门店信息
                            StoreInfoBean info = new StoreInfoBean();
                            info.setName(baseResponse.getData().getName());
                            // Appending "" turns the id into its string form, for example 42
                            // becomes "42".
                            info.setStore_id(baseResponse.getData().getId()+"");
                            SharedPreferencesUtil.setStoreInfo(DDApplication.getInstance(),info);
                            //跳转main界面
                            goMain();
                        }
                    });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Cancels any running timer first, so two countdowns never write the label at the same time.
     */
    private void startTimer(long totalTime, long interval) {
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(totalTime,interval){

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division, so 59,999 ms left shows 59s.
                // Clickability is reset on every tick because the phone watcher may have
                // re-enabled the button in between.
                if (millisUntilFinished > 0) {
                    long s = millisUntilFinished / 1000;
                    getCodeBtn.setText("重新获取验证码(" + String.valueOf(s) + "s)");
                    getCodeBtn.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                getCodeBtn.setText("获取验证码");
                // After the countdown, the button becomes clickable only when the phone has
                // exactly 11 characters. With 12 characters it stays locked until the field
                // changes and the watcher runs again.
                if (phoneEdit != null && phoneEdit.getText().toString().length() == 11){
                    getCodeBtn.setClickable(true);
                } else{
                    getCodeBtn.setClickable(false);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Length is the only check, so any 11 characters pass.
     */
    private boolean checkPhone(String phone) {
        if(!TextUtils.isEmpty(phone) && phone.length() == 11){
            return true;
        }else{
            ToastUtils.showToast(LoginActivity.this,"请输入正确的手机号");
            return false;
        }
    }
    /**
     * Requires exactly 4 characters and is called only in code mode.
     */
    private boolean checkVerifyCode(String code){
        if(!TextUtils.isEmpty(code) && code.length() == 4){
            return true;
        }else{
            ToastUtils.showToast(LoginActivity.this,"请输入正确的验证码");
            return false;
        }
    }
}
