/*
 * Installs a VideoContentListener (argument 1) on an Inneractive content controller (argument 0)
 * and returns null, since apply must return an Object.
 */
package app.mediation;

import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;

import coroutine.Continuation2;

import java.util.ArrayList;

public final class SetEventsListenerFunction implements Extractor {
    public final InneractiveHolder source;

    public SetEventsListenerFunction(InneractiveHolder inneractiveHolder) {
        this.source = inneractiveHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        InneractiveContentController inneractiveContentController = (InneractiveContentController) arrayList.get(0);
        // Both casts happen before the holder null-check, so a wrong argument type fails first.
        VideoContentListener videoContentListener = (VideoContentListener) arrayList.get(1);
        this.source.getClass();
        // Replaces the listener that EventsListenerGetterFunction would read back.
        inneractiveContentController.setEventsListener(videoContentListener);
        return null;
    }
}
