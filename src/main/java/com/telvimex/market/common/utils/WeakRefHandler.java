package com.telvimex.market.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler that passes messages to a callback it holds only weakly, so a pending message does not
 * keep a fragment or activity alive.
 */
public class WeakRefHandler extends Handler {
    private final WeakReference<Handler.Callback> mCallback;

    public WeakRefHandler(Handler.Callback callback, Looper looper) {
        super(looper);
        mCallback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback callback = mCallback.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
