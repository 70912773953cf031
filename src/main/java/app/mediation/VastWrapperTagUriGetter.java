/*
 * Adapts a VAST wrapper to ArgumentFunction: apply casts list element 0 to Wrapper and returns its
 * ad tag URI, and it never uses the continuation.
 */
package app.mediation;

import java.util.ArrayList;

import coroutines.Continuation;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

public final class VastWrapperTagUriGetter implements ArgumentFunction {
    public final ResponseHolder resolver;

    public VastWrapperTagUriGetter(ResponseHolder responseHolder) {
        this.resolver = responseHolder;
    }

    @Override
    public final Object apply(
            ArrayList arrayListOf, Continuation continuation) {
        // An empty list throws IndexOutOfBoundsException, and another type throws
        // ClassCastException.
        Wrapper wrapper = (Wrapper) arrayListOf.get(0);
        resolver.getClass();
        return wrapper.getVastAdTagURI();
    }

}
