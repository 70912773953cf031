/*
 * Base for a chain of event trackers. Each of the eight JavaScript-bridge and view events first
 * gets an id and an arrival timestamp stamped into its JSON. The event is then logged under the
 * concrete class name and forwarded to the next tracker. When no next tracker is set, events go to
 * the AdsConfigProvider created in the constructor, so the chain always has an end. Subclasses
 * decide only how an event id is made. The same JSONObject is changed in place and passed on, so
 * trackers further down see the added keys.
 */
package app.mediation;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import ads.support.AdsConfigProvider;

public abstract class DelegatingTracker implements EventTracker {

    /**
     * Used as both tag arguments of each log call in this class.
     */
    public static final String LOG_TAG = StringFog.decrypt("", "");
    /**
     * Next tracker in the chain; null sends events to defaults instead. It is public and not
     * final, so it can be linked or replaced after construction.
     */
    public EventTracker next;
    /**
     * Fallback target created once per tracker, used whenever next is null.
     */
    public final AdsConfigProvider defaults;

    /**
     * Called by addMetadata only when the event JSON has no id yet; the result is stored under
     * EventKeys.ID, and param is the same object passed to the event method.
     */
    public abstract String createId(Object param);

    public DelegatingTracker() {
        this.defaults = new AdsConfigProvider();
    }

    @Override
    public final void onJsNotify(JSONObject json, WebView webView, WebViewHandle arg3, Object param) {
        // Metadata is added before logging, so the logged JSON already carries the id and
        // timestamp.
        this.addMetadata(param, json);
        this.logEvent(StringFog.decrypt("", ""), json);
        EventTracker tracker = this.next;
        // No linked tracker means the event goes to defaults.
        if (tracker == null) {
            tracker = this.defaults;
        }
        tracker.onJsNotify(json, webView, arg3, param);
    }

    @Override
    public final void onJsMessage(JSONObject json, WebView webView, WebViewHandle arg3, Object param) {
        this.addMetadata(param, json);
        this.logEvent(StringFog.decrypt("", ""), json);
        EventTracker tracker = this.next;
        if (tracker == null) {
            tracker = this.defaults;
        }

        tracker.onJsMessage(json, webView, arg3, param);
    }

    @Override
    public final void onJsUpdate(JSONObject json, WebView webView, Object param) {
        this.addMetadata(param, json);
        this.logEvent(StringFog.decrypt("", ""), json);
        EventTracker tracker = this.next;
        if (tracker == null) {
            tracker = this.defaults;
        }

        tracker.onJsUpdate(json, webView, param);
    }

    @Override
    public final void onJsRequest(JSONObject json, WebView webView, Object param) {
        this.addMetadata(param, json);
        this.logEvent(StringFog.decrypt("", ""), json);
        EventTracker tracker = this.next;
        if (tracker == null) {
            tracker = this.defaults;
        }

        tracker.onJsRequest(json, webView, param);
    }

    @Override
    public final void onJsPrompt(JSONObject json, WebView webView, Object param) {
        this.addMetadata(param, json);
        this.logEvent(StringFog.decrypt("", ""), json);
        EventTracker tracker = this.next;
        EventTracker target;
        // Same fallback as the other handlers, written as an explicit choice between next and
        // defaults.
        if (tracker == null) {
            target = this.defaults;
        } else {
            target = this.next;
        }

        target.onJsPrompt(json, webView, param);
    }

    @Override
    public final void onJsCallback(JSONObject json, WebView webView, WebViewArg arg3, Object param) {
        this.addMetadata(param, json);
        this.logEvent(StringFog.decrypt("", ""), json);
        EventTracker tracker = this.next;
        EventTracker target;
        if (tracker == null) {
            target = this.defaults;
        } else {
            target = this.next;
        }

        target.onJsCallback(json, webView, arg3, param);
    }

    /**
     * Fills in missing keys only; existing values are kept, so a JSON passed through several
     * trackers keeps the id and time stamped by the first one.
     */
    public final void addMetadata(Object param, JSONObject json) {
        try {
            String id_key = EventKeys.ID;
            if (!json.has(id_key)) {
                String createdId = this.createId(param);
                json.put(id_key, createdId);
            }

            String TimeStamp = EventKeys.TIMESTAMP;
            if (!json.has(TimeStamp)) {
                Calendar cal = Calendar.getInstance();
                // Epoch milliseconds; the value does not depend on the calendar's time zone.
                long arrivedAt = cal.getTimeInMillis();
                json.put(TimeStamp, arrivedAt);
            }
        } catch (JSONException exception) {
            String log = StringFog.decrypt("", "");
            Logger.error(LOG_TAG, LOG_TAG, log, exception, null, false);
        }
    }

    public final void logEvent(String message, JSONObject json) {
        // Uses the runtime class, so the log names the concrete subclass rather than this base
        // class.
        StringBuilder className = new StringBuilder()
                .append((this.getClass().getName()));
        String log = MessageBuilder.buildWith("", "", message, className);
        Logger.debug(LOG_TAG, LOG_TAG, log, json, false);
    }

    /**
     * Unlike the JavaScript handlers, the two view handlers are not final; an override that does
     * not call super skips the metadata, the log and the forwarding.
     */
    @Override
    public void onViewEvent(JSONObject json, View view, Object param) {
        this.addMetadata(param, json);
        this.logEvent(StringFog.decrypt("", ""), json);
        EventTracker tracker = this.next;
        if (tracker == null) {
            tracker = this.defaults;
        }

        tracker.onViewEvent(json, view, param);
    }

    @Override
    public void onViewJs(JSONObject json, View view, Object param) {
        this.addMetadata(param, json);
        this.logEvent(StringFog.decrypt("", ""), json);
        EventTracker tracker = this.next;
        if (tracker == null) {
            tracker = this.defaults;
        }

        tracker.onViewJs(json, view, param);
    }
}
