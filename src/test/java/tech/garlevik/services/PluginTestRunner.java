package tech.garlevik.services;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves every kotlin.* class to the system class loader, but the plug-in's own
 * kotlin.io.path.f_2 uses Android classes and must load inside the sandbox with them. The build
 * keeps the Kotlin standard library off the class path, so kotlin.* holds only that class.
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
        builder.addInstrumentedPackage("tech.garlevik.");
        return builder.build();
    }
}
