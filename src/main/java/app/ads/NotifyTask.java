/*
 * Background task that sends a named event with its JSON parameters through the session's
 * EventSender, unless the session state has already been released.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

import app.mediation.StringBuilders;

public final class NotifyTask extends BackgroundTask {
    public final SessionState state;
    public final String eventName;
    public final JSONObject params;

    public NotifyTask(SessionState state, String eventName, JSONObject params) {
        this.state = state;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        SessionState state = this.state;
        String eventName = this.eventName;
        JSONObject params = this.params;
        // Once the state is released the event is dropped without logging.
        if (!state.released) {
            EventSender config = ((AdSession) state.host.session).eventSender;
            if (config != null) {
                config.send(eventName, params, null, null);
            } else {
                AdLogger.log(AdSession.TAG, StringBuilders.of(eventName).append(StringFog.decrypt("", "")).toString());
            }
        }
    }
}
