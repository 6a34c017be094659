package com.telvimex.market;

import android.app.Activity;
import android.app.Instrumentation;

import com.bumptech.glide.Glide;
import com.telvimex.market.common.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * Robolectric, sharing the one backend stand-in of the test JVM with the tests (not loaded again per sandbox), and
 * letting each test's requests, image loads and screens end before the next test starts, since the app's network
 * client, Glide and the timers of open screens outlive a test (a late tick would reach the next test's start).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stub.backend").build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Settle.class;
    }

    public static class Settle extends DefaultTestLifecycle {
        @Override
        public void afterTest(Method method) {
            AppDriver.quiet();
            closeActivities();
            Glide.tearDown();
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            ReflectionHelpers.setStaticField(UIUtils.class, "sLastClickTime", 0L);
            super.afterTest(method);
        }

        /** Pauses, stops and destroys the screens still open, as leaving the app would. */
        private static void closeActivities() {
            Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
            Map<?, ?> records = ReflectionHelpers.getField(RuntimeEnvironment.getActivityThread(), "mActivities");
            for (Object record : new ArrayList<>(records.values())) {
                Activity activity = ReflectionHelpers.getField(record, "activity");
                if (ReflectionHelpers.<Boolean>getField(activity, "mResumed")) {
                    instrumentation.callActivityOnPause(activity);
                }
                if (!ReflectionHelpers.<Boolean>getField(activity, "mStopped")) {
                    instrumentation.callActivityOnStop(activity);
                }
                if (!activity.isDestroyed()) {
                    instrumentation.callActivityOnDestroy(activity);
                }
            }
            AppDriver.idle();
        }
    }
}
