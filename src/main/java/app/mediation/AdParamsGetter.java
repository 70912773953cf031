/*
 * Adapts a video ad controller to ArgumentFunction: apply casts list element 0 to
 * VideoAdController and returns its getAdParams(), and it never uses the continuation.
 */
package app.mediation;

import java.util.ArrayList;

import coroutines.Continuation;

import net.pubnative.lite.sdk.vpaid.VideoAdController;

public final class AdParamsGetter implements ArgumentFunction {
    public final ResponseHolder owner;

    public AdParamsGetter(ResponseHolder resourceResolver) {

        this.owner = resourceResolver;
    }

    @Override
    public final Object apply(ArrayList argValues, Continuation continuation) {
        // An empty list throws IndexOutOfBoundsException, and an element of another type throws
        // ClassCastException.
        VideoAdController controller = (VideoAdController) argValues.get( 0);
        owner.getClass();
        return controller.getAdParams();
    }
}
