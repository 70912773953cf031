package tech.garlevik.services;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Instruments the classes that keep time, so that moving Robolectric's clock moves theirs.
 */
public class PluginTestRunner extends RobolectricTestRunner {
    public PluginTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // Instrumented, their calls to System.currentTimeMillis() read Robolectric's clock, which
        // the tests and the example host move: the plug-in and the stand-ins that keep time.
        for (String timed : new String[]{"tech.garlevik.", "h7.", "l7.", "s7.", "T7."})
            builder.addInstrumentedPackage(timed);
        return builder.build();
    }
}
