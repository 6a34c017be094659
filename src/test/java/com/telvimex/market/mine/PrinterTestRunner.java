/*
 * Runs tests like AppTestRunner, except that the stub.printer package is loaded outside
 * Robolectric's instrumenting class loader, so its classes and static state are shared with the
 * tests.
 */
package com.telvimex.market.mine;

import com.telvimex.market.AppTestRunner;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** AppTestRunner that also shares the JVM's one network printer stand-in (stub.printer) with the tests. */
public class PrinterTestRunner extends AppTestRunner {
    public PrinterTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquirePackage keeps stub.printer out of the sandbox class loader built for each
        // test method.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stub.printer").build();
    }
}
