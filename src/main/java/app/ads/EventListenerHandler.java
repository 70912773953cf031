/*
 * Handles a command by attaching the EventListener given as the second argument to the
 * interstitial notifications interface given as the first, and returns null.
 */
package app.ads;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface;

import java.util.ArrayList;

public final class EventListenerHandler implements CommandHandler {
    public final SmaatoBridge owner;

    public EventListenerHandler(SmaatoBridge smaatoBridge) {
        this.owner = smaatoBridge;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper adHelper) {
        // The list needs at least two elements in this order; a missing element throws
        // IndexOutOfBoundsException, and a wrong type throws ClassCastException.
        EventListenerNotificationsInterface eventListenerNotificationsInterface = (EventListenerNotificationsInterface) args.get(0);
        EventListener eventListener = (EventListener) args.get(1);
        this.owner.getClass();
        eventListenerNotificationsInterface.setEventListener(eventListener);
        return null;
    }
}
