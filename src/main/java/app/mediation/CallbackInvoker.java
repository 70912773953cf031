/*
 * Declares one entry point that invokes a named method with its arguments, a callback and class
 * loader references.
 */
package app.mediation;

import app.callback.Continuation2;

import java.util.ArrayList;

public interface CallbackInvoker {
    Object invoke(ResolverContext context, String methodName, ArrayList args, Continuation2 callback, ClassLoaderRef loaders);
}
