package com.telvimex.market;

import com.bumptech.glide.Glide;
import com.telvimex.market.common.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * Robolectric, sharing the one backend stand-in of the test JVM with the tests (not loaded again per sandbox), and
 * letting each test's requests and image loads end before the next test starts, since the app's network client and
 * Glide outlive a test.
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
            Glide.tearDown();
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            ReflectionHelpers.setStaticField(UIUtils.class, "sLastClickTime", 0L);
            super.afterTest(method);
        }
    }
}
