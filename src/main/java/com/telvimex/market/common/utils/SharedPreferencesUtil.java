/*
 * Keeps login state in one private preferences file, which each call gets through the application
 * context. The token is stored as a string; store and employee info are stored as Gson JSON and
 * read back into beans. Writes use apply: they are saved to disk in the background, but later
 * reads in the same process see them at once.
 */
package com.telvimex.market.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvimex.market.login.Bean.EmployeeInfoBean;
import com.telvimex.market.login.Bean.StoreInfoBean;

/**
 * Login state in one preferences file: the token and the store and employee info as Gson JSON.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "login_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_STORE_INFO = "store_info";
    private static final String KEY_EMPLOYEE_INFO = "employee_info";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        // Using the application context means any context passed in, including an activity, opens
        // the same file.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setToken(Context context, String token) {
        sp(context).edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * Empty string when no token is stored.
     */
    public static String getToken(Context context) {
        return sp(context).getString(KEY_TOKEN, "");
    }

    public static void setStoreInfo(Context context, StoreInfoBean storeInfo) {
        // Writing null for the value removes the key, so a null store info reads back as null.
        sp(context).edit().putString(KEY_STORE_INFO, storeInfo == null ? null : GSON.toJson(storeInfo)).apply();
    }

    public static StoreInfoBean getStoreInfo(Context context) {
        return read(context, KEY_STORE_INFO, StoreInfoBean.class);
    }

    public static EmployeeInfoBean getEmployeeInfo(Context context) {
        return read(context, KEY_EMPLOYEE_INFO, EmployeeInfoBean.class);
    }

    /**
     * Logout: token, store and employee info are all removed.
     */
    public static void clearLoginInfo(Context context) {
        // clear removes every key in this file, not only the three named above.
        sp(context).edit().clear().apply();
    }

    private static <T> T read(Context context, String key, Class<T> clazz) {
        String json = sp(context).getString(key, null);
        // A missing key or an empty string gives null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Malformed JSON is logged (when debuggable is on) and treated as absent instead of
            // crashing the caller.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }
}
