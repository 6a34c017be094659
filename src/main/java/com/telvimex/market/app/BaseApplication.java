/*
 * Application base class that keeps a static reference to itself, sets up logging and UI
 * utilities, and counts activities through lifecycle callbacks. One counter tracks started minus
 * stopped activities, for foreground checks; the other tracks created minus destroyed activities,
 * for liveness checks.
 */
package com.telvimex.market.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.telvimex.market.BuildConfig;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.UIUtils;

public class BaseApplication extends MultiDexApplication {
    private static final String TAG = "BaseApplication";
    private static BaseApplication mApplication;

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; above zero means at
     * least one activity is visible.
     */
    private int foregroundActivityCount;
    /**
     * Incremented on create and decremented on destroy; above zero means some activity instance
     * still exists.
     */
    private int aliveActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();
        boolean debugEnabled = BuildConfig.APP_DEBUG;
        mApplication = this;
        LogUtils.setDebuggable(debugEnabled);
        UIUtils.init();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                aliveActivityCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                foregroundActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                foregroundActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                aliveActivityCount--;
            }
        });
    }


    /**
     * Returns null until onCreate has run, because mApplication is only assigned there.
     */
    public static BaseApplication getInstance() {
        return mApplication;
    }


    /**
     * APP是否处于前台展示状态
     */
    public boolean isAppForeground() {
        return foregroundActivityCount > 0;
    }

    /**
     * app是否处于"存活"状态
     */
    public boolean isAppAlive() {
        return aliveActivityCount > 0;
    }
}
