/*
 * Adapts VAST click data to ArgumentFunction: apply casts list element 0 to VideoClicks and
 * returns its click-tracking list, and it never uses the continuation.
 */
package app.mediation;

import java.util.ArrayList;

import coroutines.Continuation;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

public final class ClickTrackingListGetter implements ArgumentFunction {
    public final ResponseHolder resolver;

    public ClickTrackingListGetter(ResponseHolder responseHolder) {
        this.resolver = responseHolder;
    }

    @Override
    public final Object apply(ArrayList arrayListOf, Continuation continuation) {
        // An empty list throws IndexOutOfBoundsException, and another type throws
        // ClassCastException.
        VideoClicks clicks = (VideoClicks) arrayListOf.get( 0);
        resolver.getClass();
        return clicks.getClickTrackingList();
    }

}
