/*
 * Builds a JSON event from an ISAdQualitySegment. It checks the controller's active flag under the
 * controller's lock, and if inactive it logs and stops. Otherwise it starts from the segment's
 * custom data, adds each standard field that has a set value, and passes the result to the
 * session's event sender.
 */
package app.mediation;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Sends the segment's data as an event once the controller is active.
 */
public final class SegmentDataSender extends Task2 {

    public final SegmentController segmentController;

    public final ISAdQualitySegment segment;

    public SegmentDataSender(SegmentController segmentController, ISAdQualitySegment segment) {
        this.segmentController = segmentController;
        this.segment = segment;
    }

    @Override
    public final void run() {
        SegmentController controller = this.segmentController;
        boolean active;
        // The flag is read while holding the controller's monitor, and the lock is released before
        // any JSON work or sending.
        synchronized (controller) {
            active = controller.active;
        }
        if (!active) {
            Logger.log(StringFog.decrypt("", ""),
                    StringFog.decrypt("",
                    ""));
            return;
        }
        AdQualitySession session = this.segmentController.session;
        // With no session, nothing is sent and nothing is logged.
        if (session != null) {
            ISAdQualitySegment segment = this.segment;
            EventSender eventSender = session.eventSender;
            String event = StringFog.decrypt("", "");
            // put replaces an existing key, so a standard field added below overrides a
            // custom-data entry of the same name.
            JSONObject object = new JSONObject(segment.getCustomData());
            try {
                if (!TextUtils.isEmpty(segment.getName())) {
                    object.put(StringFog.decrypt("", ""), segment.getName());
                }
                // Sentinels mark a field as unset and leave it out: -1 for age and level, -1.0 for
                // the purchase total, 0 for the creation date, null for the paying flag, and an
                // empty string for name and gender.
                if (segment.getAge() != -1) {
                    object.put(StringFog.decrypt("", ""), segment.getAge());
                }
                if (!TextUtils.isEmpty(segment.getGender())) {
                    object.put(StringFog.decrypt("", ""), segment.getGender());
                }
                if (segment.getLevel() != -1) {
                    object.put(StringFog.decrypt("", ""), segment.getLevel());
                }
                if (segment.getIsPaying() != null) {
                    object.put(StringFog.decrypt("", ""), segment.getIsPaying().get());
                }
                if (segment.getInAppPurchasesTotal() != -1.0) {
                    object.put(StringFog.decrypt("", ""), segment.getInAppPurchasesTotal());
                }
                if (segment.getUserCreationDate() != 0L) {
                    object.put(StringFog.decrypt("", ""), segment.getUserCreationDate());
                }
            } catch (JSONException ignored) {}
            eventSender.send(event, object, null, null);
        }
    }
}
