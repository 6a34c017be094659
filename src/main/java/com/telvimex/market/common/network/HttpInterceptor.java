package com.telvimex.market.common.network;

import com.telvimex.market.app.DDApplication;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored login token as a "token" header on every request.
 */
public class HttpInterceptor implements Interceptor {

    private static final String TAG = "HttpInterceptor";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            Request request = chain.request();
            String token = SharedPreferencesUtil.getToken(DDApplication.getInstance());
            return chain.proceed(request.newBuilder()
                    .addHeader("token",token)
                    .method(request.method(), request.body())
                    .build());
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // Reached when anything other than an I/O error in the try throws; the original request is
        // then sent without the token header.
        return chain.proceed(chain.request());
    }

}
