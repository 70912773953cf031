package tech.garlevik.services;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves every kotlin.* class to the system class loader, but the plug-in's own
 * kotlin.io.path.f_2 uses Android classes and must load inside the sandbox with them. The build
 * keeps the Kotlin standard library off the class path, so kotlin.* holds only that class. And the
 * classes that keep time are instrumented, so that moving Robolectric's clock moves theirs.
 */
public class PluginTestRunner extends RobolectricTestRunner {
    public PluginTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        builder.packagesToNotAcquire.remove("kotlin.");
        // Instrumented, their calls to System.currentTimeMillis() read Robolectric's clock, which
        // the tests and the example host move: the plug-in and the stand-ins that keep time.
        for (String timed : new String[]{"tech.garlevik.", "h7.", "l7.", "s7.", "T7."})
            builder.addInstrumentedPackage(timed);
        return builder.build();
    }
}
