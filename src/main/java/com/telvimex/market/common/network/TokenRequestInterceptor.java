/*
 * Adds three headers to every outgoing request. versionName is the installed app's version name,
 * skipped when empty. deviceType is always "android". deviceId is a per-install UUID kept in
 * SharedPreferences and cached in a static field. Each step returns a new request, and the request
 * is sent even when a step fails.
 */
package com.telvimex.market.common.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.telvimex.market.app.BaseApplication;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenRequestInterceptor implements Interceptor {

    /**
     * Cached for the life of the process once read or generated, so preferences are read only on
     * the first request.
     */
    private static String sDeviceCode;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            // If a later step throws, the headers added by the earlier steps are kept, because
            // request was already reassigned.
            request = addVersion(request);
            request = addDeviceType(request);
            request = addDeviceCode(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chain.proceed(request);
    }


    private Request addVersion(Request request) {
        Context context = BaseApplication.getInstance();
        String versionName = "";
        try {
            versionName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // version name stays empty and the header is skipped
        }
        if (TextUtils.isEmpty(versionName)) {
            return request;
        }
        // header() replaces any existing value with the same name instead of adding a second one.
        return request.newBuilder()
                .header("versionName", versionName)
                .build();
    }

    private Request addDeviceType(Request request) {
        return request.newBuilder()
                .header("deviceType", "android")
                .build();
    }

    private Request addDeviceCode(Request request) {
        // A random UUID is generated once, stored, and reused for every request.
        String deviceCode = getDeviceCode(BaseApplication.getInstance());
        return request.newBuilder()
                .header("deviceId", deviceCode)
                .build();
    }

    /**
     * Synchronized so that concurrent first requests cannot each generate and store a different
     * UUID. The value lives in the private "device_info" preferences and stays the same across
     * restarts until app data is cleared.
     */
    private static synchronized String getDeviceCode(Context context) {
        if (sDeviceCode == null) {
            SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
            String code = prefs.getString("deviceId", null);
            if (TextUtils.isEmpty(code)) {
                code = UUID.randomUUID().toString();
                prefs.edit().putString("deviceId", code).apply();
            }
            sDeviceCode = code;
        }
        return sDeviceCode;
    }

}
