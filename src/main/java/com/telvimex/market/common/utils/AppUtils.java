package com.telvimex.market.common.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.telvimex.market.app.BaseApplication;

public class AppUtils {

    /**
     * Identifies this device to the server (primary printing device, update check): the Android
     * id, or the build serial where there is none.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceSerial() {
        String id = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? Build.SERIAL : id;
    }

    /**
     * The amount typed in a field ("¥" and spaces ignored); 0 when it is not a number.
     */
    public static double getEditViewDouble(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Double.parseDouble(text.replace("¥", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
