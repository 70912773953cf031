/*
 * Builds a JSON event for an EventSession and, when run, hands it with the payload to the
 * MessageBridge of the session's owner. The message handler sent along comes from the bridge
 * tracker's held reference when that chain is present, and is null otherwise.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatchTask extends AdLoadCallback {
    public final EventSession session;
    public final String eventName;
    public final Object payload;

    public EventDispatchTask(EventSession session, String eventName, Object payload) {
        this.session = session;
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override
    public final void run() {
        EventSession session = this.session;
        JSONObject eventData = new JSONObject();
        // A JSONException is only logged, and the partly filled object is still sent below.
        try {
            eventData.put(JsonKeys.idKey, session.id);
            eventData.put(JsonKeys.typeKey, StringFog.decrypt("", ""));
            eventData.put(JsonKeys.nameKey, this.eventName);

            // The flag key is added only for flagged sessions, so unflagged events leave it out
            // rather than carrying false.
            if (session.flagged) {
                eventData.put(JsonKeys.flagKey, true);
            }
        } catch (JSONException e) {
            Logger2.log(StringFog.decrypt("", ""), StringFog.decrypt("", "") + e.getLocalizedMessage());
        }

        MessageBridge bridge = session.owner.bridge;
        MessageHandler handler = null;
        WebViewTracker tracker = bridge.tracker;
        Reference ref;

        // A missing tracker, a missing reference or a cleared referent each leave handler null.
        if (tracker != null && (ref = tracker.holder.ref) != null) {
            handler = (MessageHandler) ref.get();
        }

        bridge.send(eventData, session.target, handler, this.payload);
    }
}
