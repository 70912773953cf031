/*
 * Argument-function adapter that takes a notifications target from list position 0 and an event
 * listener from position 1, installs the listener on the target, and returns null.
 */
package app.mediation;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface;

import java.util.ArrayList;

import support.Continuation2;

public final class EventListenerSetter implements ArgumentFunction {
    public final PresenterHolder owner;

    public EventListenerSetter(PresenterHolder presenterHolder) {
        this.owner = presenterHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        // Plain casts rather than argAt, so a wrong element type throws ClassCastException and a
        // list shorter than two throws IndexOutOfBoundsException.
        EventListenerNotificationsInterface notifications = (EventListenerNotificationsInterface) arrayList.get(0);
        EventListener eventListener = (EventListener) arrayList.get(1);
        this.owner.getClass();
        notifications.setEventListener(eventListener);
        return null;
    }
}
