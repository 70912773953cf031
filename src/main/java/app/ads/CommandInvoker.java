/*
 * Declares a single call that takes a command name with its arguments and context objects and
 * returns an Object result.
 */
package app.ads;

import java.util.ArrayList;

public interface CommandInvoker {
    Object invokeCommand(EventDispatcher manager, String name, ArrayList args, AdAdapterHelper cache,
                         BridgeContext bridge);
}
