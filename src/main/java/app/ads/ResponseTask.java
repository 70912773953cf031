/*
 * Background task that builds one tracking event payload and hands it to the session tracker. It
 * bumps the session's counter for one particular event name, takes the next sequence index, and
 * copies the data. It then adds the event name, index, source and extras fields before calling
 * track. The tracked result is passed to a ConfigUpdateTask scheduled through runInBackground.
 */
package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackingListener;

public final class ResponseTask extends SafeTask {
   public final SessionTracker session;
   public final String eventName;
   public final JSONObject data;
   public final JSONObject extras;
   public final boolean important;
   public final TrackingListener callback;

   public ResponseTask(SessionTracker session, String eventName, JSONObject data, JSONObject extras, boolean important, TrackingListener callback) {
      this.session = session;
      this.eventName = eventName;
      this.data = data;
      this.extras = extras;
      this.important = important;
      this.callback = callback;
   }

   @Override
   public final void perform() throws JSONException {
      String countedEvent = StringFog.decrypt("", "");
      String eventName = this.eventName;
      boolean counted = eventName.equals(countedEvent);
      SessionTracker session = this.session;
      if (counted) {
         ++session.count;
      }

      // Post-increment: the payload gets the index held before this event, e.g. 4 is stored and
      // the session moves on to 5.
      int index = session.index++;
      JSONObject payload = JsonUtils.copy(this.data, false);
      payload.put(StringFog.decrypt("", ""), eventName);
      payload.put(StringFog.decrypt("", ""), index);
      String source = StringFog.decrypt("", "");
      JSONObject extras = this.extras;
      if (extras != null) {
         // With extras present, their source replaces the default; optString gives an empty string
         // for a missing key, which the check below swaps for a fallback.
         source = extras.optString(JsonKeys.SOURCE_KEY);
         String extrasKey = JsonKeys.EXTRAS_KEY;
         // The extras key is written even when absent, as optString with a null default then
         // yields null.
         payload.put(extrasKey, extras.optString(extrasKey, (String)null));
      }

      if (TextUtils.isEmpty(source)) {
         source = StringFog.decrypt("", "");
      }

      payload.put(JsonKeys.SOURCE_FIELD, source);
      String defaultSourceKey = JsonKeys.DEFAULT_SOURCE_KEY;
      // Only filled when the copied data lacks this key, so a value already supplied by the caller
      // is kept.
      if (!payload.has(defaultSourceKey)) {
         payload.put(defaultSourceKey, source);
      }

      boolean matchesEvent = eventName.equals(StringFog.decrypt("", ""));
      // The last flag is true only for one specific event name, compared exactly.
      JSONObject tracked = session.track(payload, this.important, true, matchesEvent);
      ThreadUtils.runInBackground(new ConfigUpdateTask(this, tracked));
   }
}
