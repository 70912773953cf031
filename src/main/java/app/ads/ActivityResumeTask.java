/*
 * When the controller allows resuming for this activity, posts a ResumeCallbackTask, marks the
 * controller resumed and not paused, and may send an event keyed by the activity's hex hash code.
 * The first report sends an empty JSON object. A later one, when reportPending is set, sends an
 * object flagged with RESUMED. The started, reportPending, paused and resumed flags are shared
 * controller state.
 */
package app.ads;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityResumeTask extends AdLoadCallback {

    public final AdController adUnit;
    public final Activity activity;

    public ActivityResumeTask(AdController adUnit, Activity activity) {
        this.adUnit = adUnit;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        AdController adController = adUnit;
        Activity activity = this.activity;
        // When canResume refuses, nothing changes at all, including reportPending.
        if (AdController.canResume(adController, activity)) {
            ThreadUtils.post(new ResumeCallbackTask(this));
            adController.paused = false;
            adController.resumed = true;

            // A finishing activity gets no event, but reportPending is still cleared below, so
            // that pending report is dropped rather than kept for a later resume.
            if ((!adController.started || adController.reportPending) && !activity.isFinishing()) {
                // For example, a hashCode of 255 gives "ff".
                String activityId = Integer.toHexString(activity.hashCode());
                if (!adController.started) {
                    // Set before sending, so any later resume takes the else branch.
                    adController.started = true;
                    adController.sendEvent(new JSONObject(), activityId, activity);
                } else {
                    JSONObject eventData = new JSONObject();
                    try {
                        eventData.put(AdEventKeys.RESUMED, true);
                    } catch (JSONException e) {
                        Logger2.log(AdController.TAG,
                                StringFog.decrypt("", "") + e.getLocalizedMessage());
                    }
                    adController.sendEvent(eventData, activityId, activity);
                }
            }
            adController.reportPending = false;
        }
    }
}
