/*
 * Task factory that ignores its context and dispatcher and returns a TaskResult wrapping null.
 * INSTANCE is the shared instance.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EmptyTaskFactory extends TaskFactory {
    /**
     * Factory instance.
     */
    public static final EmptyTaskFactory INSTANCE = new EmptyTaskFactory();

    @Override
    public final TaskResult createTask(BridgeContext context, EventDispatcher dispatcher) {
        // A fresh TaskResult is built on each call, always holding null.
        return new TaskResult(null);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "");
    }
}
