/*
 * Shows short or long toasts from any thread: every public method funnels into show(), which drops
 * a null context or empty message, switches to the application context and posts to the main
 * looper when called from another thread.
 */
package com.telvimex.market.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.telvimex.market.app.BaseApplication;

public class ToastUtils {
    /**
     * Bound to the main looper when the class loads, so posted toasts run on the UI thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        showToast(BaseApplication.getInstance(), msg);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Empty messages are skipped; calls off the main thread are posted to it.
     */
    private static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps a toast from holding on to an Activity; the passed context
        // is only the fallback when it has none.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, duration).show();
        } else {
            sMainHandler.post(() -> Toast.makeText(app, msg, duration).show());
        }
    }
}
