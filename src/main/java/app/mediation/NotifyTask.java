/*
 * When run, treats the owner's target as an SdkContext and dispatches one fixed event through its
 * core dispatcher. The event name is the only element of the argument list.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;

import support.Continuation2;

public final class NotifyTask extends Task2 {

    public final Continuation2 owner;
    public final String eventName;

    public NotifyTask(String eventName, Continuation2 owner) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public final void execute() {
        ((SdkContext) owner.target).core
                .dispatcher.dispatch(StringFog.decrypt("", ""), Collections.singletonList(eventName));
    }
}
