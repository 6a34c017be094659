/*
 * Backs the account screens. It asks the server to send a verification code, updates the
 * settlement bank card, and checks a merchant certification form locally before it is submitted.
 * Network results reach the UI only through the three LiveData fields, and each is set with
 * postValue so it can be written from any thread. The two verify methods are plain synchronous
 * checks: verifyIntegrity tests that the required fields are filled, and verifyValidate tests the
 * phone and ID formats and shows a toast for the first failure.
 */
package com.telvimex.market.mine.vm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.ScheduleTranformer;
import com.telvimex.market.common.utils.StringUtils;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.common.utils.timepicker.utils.TextUtil;
import com.telvimex.market.mine.bean.certification.PhotoInfo;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("CheckResult")
public class AccountViewModel extends AndroidViewModel {
    /**
     * Set true when updateAccount subscribes and false when that request ends, whether it
     * succeeded or failed.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSaveSuccess = new MutableLiveData<>();
    /**
     * Holds the data string of a successful send-code reply. A reply with a ret other than 1
     * leaves the old value in place.
     */
    public MutableLiveData<String> sendResult = new MutableLiveData<>();
    private APIService mService;

    public AccountViewModel(@NonNull Application application) {
        super(application);
        mService = NetProvider.getInstance().creatApiService();
    }

    public void sendCode(String phone) {
        APIService.SendCodeParam param = new APIService.SendCodeParam(phone);
        NetworkObserver.on(mService.sendCode(param))
                .compose(new ScheduleTranformer<>())
                .subscribe(r -> {
                    // Only ret 1 counts as success. A null reply or any other ret posts nothing,
                    // so observers never see a failure through sendResult.
                    if (null != r && r.getRet() == 1) {
                        sendResult.postValue(r.getData());
                    }
                });
    }


    public void updateAccount(@NonNull String bankCardNo) {
        Map<String, Object> param = new HashMap();
        param.put("bankCardNo", bankCardNo);
        // Posts true to isSaveSuccess only when the reply has ret 1, and other replies post
        // nothing. doOnTerminate resets loading on both success and error.
        NetworkObserver.on(mService.updateAccount(param))
                .doOnTerminate(() -> loading.postValue(false))
                .doOnSubscribe(disposable -> loading.postValue(true))
                .subscribe(userInfoResponse -> {
                    if (userInfoResponse != null && userInfoResponse.getRet() == 1) {
                            isSaveSuccess.postValue(true);
                    }
                });
    }

    /**
     * Personal licences need six fields filled: card number, card holder name, mobile, both ID
     * photos and ID number. Every other licence type also needs the industry licence photo,
     * principal person and contact line, nine fields in all. The getter chains expect info, its
     * bank card object and its merchant detail object to be non-null.
     */
    public boolean verifyIntegrity(@NonNull WholeCertificationInfo info, Constants.LicenseType type) {
        String bankCardNo = info.getInfo().getBankCardParam().getBankCardNo();
        String bankCertName = info.getInfo().getBankCardParam().getBankCertName();
        String principalMobile = info.getInfo().getMerchantDetail().getPrincipalMobile();
        String idNo = info.getInfo().getMerchantDetail().getPrincipalCertNo();
        String principalPerson = info.getInfo().getMerchantDetail().getPrincipalPerson();
        String contactLine = info.getInfo().getBankCardParam().getContactLine();

        String certPhotoA = info.getInfo().getMerchantDetail().getCertPhotoA();
        String certPhotoB = info.getInfo().getMerchantDetail().getCertPhotoB();
        String certPhotoC = info.getInfo().getMerchantDetail().getIndustryLicensePhoto();
        if (type == Constants.LicenseType.personal) {
            if (TextUtil.isEmpty(bankCardNo) || TextUtil.isEmpty(bankCertName) || TextUtil.isEmpty(principalMobile)
                    || TextUtil.isEmpty(certPhotoA) || TextUtil.isEmpty(certPhotoB) || TextUtil.isEmpty(idNo)) {
                return false;
            }
        } else {
            if (TextUtil.isEmpty(bankCardNo) || TextUtil.isEmpty(bankCertName) || TextUtil.isEmpty(principalMobile)
                    || TextUtil.isEmpty(certPhotoA) || TextUtil.isEmpty(certPhotoB) || TextUtil.isEmpty(idNo)
                    || TextUtil.isEmpty(certPhotoC) || TextUtil.isEmpty(principalPerson) || TextUtil.isEmpty(contactLine)) {
                return false;
            }
        }

        return true;
    }

    public boolean verifyValidate(Context context, @NonNull WholeCertificationInfo info, Constants.LicenseType type) {
        String bankCardNo = info.getInfo().getBankCardParam().getBankCardNo();
        String principalMobile = info.getInfo().getMerchantDetail().getPrincipalMobile();
        String idNo = info.getInfo().getMerchantDetail().getPrincipalCertNo();
        // Checks the phone before the ID and returns at the first failure. If both are wrong, only
        // the phone toast is shown and the ID is never checked.
        if (!StringUtils.verifyPhone(principalMobile)) {
            ToastUtils.showShortToast(context, "请输入正确的手机号");
            return false;
        }
        if (!StringUtils.verifyID(idNo)) {
            ToastUtils.showShortToast(context, "请输入正确的身份证号");
            return false;
        }
        return true;
    }

    public PhotoInfo getImgPath(@Nullable List<PhotoInfo> list, @NonNull String photoType) {
        // Returns the first entry whose photo type equals photoType, or null when the list fails
        // checkNonNull or nothing matches. An entry with a null type simply does not match,
        // because equals is called on photoType.
        if (ObjectUtils.checkNonNull(list)) {
            for (PhotoInfo info : list) {
                if (photoType.equals(info.getPhotoType())) {
                   return info;
                }
            }
        }
        return null;
    }
}
