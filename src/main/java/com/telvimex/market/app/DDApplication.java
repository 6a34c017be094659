/*
 * Application subclass that adds analytics setup, fragment-stack configuration and a global RxJava
 * error handler to the base setup, and frees Glide's image memory cache when the system asks for
 * memory back.
 */
package com.telvimex.market.app;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.plugins.RxJavaPlugins;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class DDApplication extends BaseApplication {
    private static final String TAG = "DDApplication";

    @Override
    public void onCreate() {
        // The base onCreate runs first, so logging, UI utilities and activity counting are ready
        // before the additional setup.
        super.onCreate();
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        initFragmentManager();
        // With a handler installed, errors RxJava cannot deliver to a subscriber are only logged,
        // instead of being rethrown by RxJavaPlugins.
        RxJavaPlugins.setErrorHandler(throwable -> {
            Log.e(TAG, "onRxJavaErrorHandler ---->: " + (throwable.getMessage()));
        });
    }

    private void initFragmentManager() {
            Fragmentation.builder().stackViewMode(Fragmentation.BUBBLE).debug(false)
                    .handleException(
                            new ExceptionHandler() {
                                @Override
                                public void onException(Exception e) {
                                }
                            })
                    .install();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Clears Glide's memory cache at every trim level, not just under severe pressure.
        Glide.get(this).clearMemory();
    }


}
