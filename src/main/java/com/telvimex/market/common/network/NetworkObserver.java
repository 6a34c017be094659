/*
 * Wraps API observables so callers always receive a BaseResponse instead of an error signal. Any
 * upstream error becomes a synthetic response with code 888 and the throwable's message, and work
 * is subscribed on the io scheduler. Two mapping steps follow: a toast step, then an expiry check
 * for ret -1. The expiry check clears the login and opens the login screen. on toasts every
 * non-success code, while onNoToast toasts only the synthetic 888 failures. Callers switch to the
 * main thread themselves before touching views.
 */
package com.telvimex.market.common.network;

import com.telvimex.market.app.DDApplication;
import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.event.LogonExpires;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.login.activity.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class NetworkObserver {

    /**
     * Marks responses built here from transport or parsing errors. It differs from 1, the success
     * code, and -1, the expiry code.
     */
    private static final int HTTP_ERR = 888;

    public static <T> Observable<BaseResponse<T>> on(Observable<BaseResponse<T>> upstream) {
        // onErrorReturn emits this one response and then completes, so subscribers see completion
        // even when the request failed.
        return upstream.onErrorReturn(throwable -> {
            LogUtils.e(throwable);
            return new ErrorResponse<T>(HTTP_ERR, throwable.getMessage(), new BaseResponse.Error(HTTP_ERR, throwable
                    .getMessage()));
        }).subscribeOn(Schedulers.io())
                .map(new BaseResponseErrorFunction<>())
                .map(new ExpireResponseErrorFunction<>());
    }

    public static <T> Observable<BaseResponse<T>> onNoToast(Observable<BaseResponse<T>> upstream) {
        return upstream.onErrorReturn(throwable -> {
            LogUtils.e(throwable);
            return new ErrorResponse<T>(HTTP_ERR, throwable.getMessage(), new BaseResponse.Error(HTTP_ERR, throwable
                    .getMessage()));
        }).subscribeOn(Schedulers.io())
                .map(new BaseResponseHttpErrorFunction<>())
                .map(new ExpireResponseErrorFunction<>());
    }

    private static class BaseResponseErrorFunction<T> implements Function<BaseResponse<T>, BaseResponse<T>> {

        @Override
        public BaseResponse<T> apply(BaseResponse<T> tBaseResponse) {
            try {
                // Every ret other than 1 is toasted, including 888. For 888, the message is the
                // throwable's message set in on.
                if ((tBaseResponse.getRet() != 1)||tBaseResponse.getRet() == HTTP_ERR) {
                    String msg = tBaseResponse.getMessage();
                    // The map runs on an io thread, so the toast is posted through a one-item
                    // observable on the main thread.
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                        ToastUtils.showToast(DDApplication.getInstance(), msg);
                        LogUtils.e(msg);
                    });
                }
            } catch (Exception e) {
                // Exceptions are swallowed so the response still reaches the next step unchanged.
                e.printStackTrace();
            }
            return tBaseResponse;
        }
    }

    private static class ExpireResponseErrorFunction<T> implements Function<BaseResponse<T>, BaseResponse<T>> {

        @Override
        public BaseResponse<T> apply(BaseResponse<T> tBaseResponse) throws Exception {
            // The response is still passed downstream, so the caller also sees ret -1. Under on,
            // the toast step has already shown its message.
            if (tBaseResponse.getRet() == -1) {
                EventBus.getDefault().post(new LogonExpires());
                //清除登录的token信息
                UserModelManager.getInstance().clearLoginInfo();
                LogUtils.d("logonExpires","post--logonExpires");
                LoginActivity.launchActivity(DDApplication.getInstance());
            }
            return tBaseResponse;
        }
    }

    /**
     * Private subclass used only to build the synthetic failure response with code, message and
     * error.
     */
    private static class ErrorResponse<T> extends BaseResponse<T> {

        private ErrorResponse(int ret, String message, BaseResponse.Error error) {
            super(ret, message, error);
        }
    }

    private static class BaseResponseHttpErrorFunction<T> implements Function<BaseResponse<T>, BaseResponse<T>> {

        @Override
        public BaseResponse<T> apply(BaseResponse<T> tBaseResponse) {
            if (tBaseResponse.getRet() == HTTP_ERR) {
                // For responses built by this class, the message comes from the error object,
                // which is always set for code 888.
                String msg = tBaseResponse.getError().getMsg();
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    ToastUtils.showToast(DDApplication.getInstance(), msg);
                    LogUtils.e(msg);
                });
            }
            return tBaseResponse;
        }
    }
}
