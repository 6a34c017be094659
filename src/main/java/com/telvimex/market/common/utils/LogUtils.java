/*
 * Every method checks sDebuggable, which is false until setDebuggable(true) is called, so nothing
 * is logged by default. The error overloads without a tag use "market".
 */
package com.telvimex.market.common.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; nothing is logged unless debuggable is on.
 */
public class LogUtils {
    private static final String TAG = "market";
    private static boolean sDebuggable;

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (sDebuggable) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sDebuggable) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(Throwable tr) {
        e(TAG, tr);
    }

    public static void e(String tag, String msg) {
        if (sDebuggable) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        // A null throwable logs the message "null" with no stack trace.
        if (sDebuggable) Log.e(tag, tr == null ? "null" : tr.getMessage(), tr);
    }
}
