/*
 * Fetches the events listener currently set on an Inneractive fullscreen video content controller
 * passed as argument 0.
 */
package app.mediation;

import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

import coroutine.Continuation2;

import java.util.ArrayList;

public final class EventsListenerGetterFunction implements Extractor {
    public final InneractiveHolder source;

    public EventsListenerGetterFunction(InneractiveHolder inneractiveHolder) {
        this.source = inneractiveHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        InneractiveFullscreenVideoContentController inneractiveFullscreenVideoContentController = (InneractiveFullscreenVideoContentController) arrayList.get(0);
        // The holder is only null-checked here and is not otherwise used.
        this.source.getClass();
        // Counterpart to SetEventsListenerFunction, which writes this same listener.
        return inneractiveFullscreenVideoContentController.getEventsListener();
    }
}
