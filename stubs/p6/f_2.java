/*
 * Stand-in for Play Core's in-app update manager: update info from its service (k_2), the update
 * flow started for a result, and the install state listeners.
 */
package p6;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;

public class f_2 implements b_2 {
    public final k_2 a;
    public final t6.d_2 b = new t6.d_2();
    public final Context c;

    public f_2(Context context) {
        c = context.getApplicationContext();
        a = new k_2(c, b);
    }

    /** The update info. */
    public Z5.h_2<a_2> a() {
        return a.info();
    }

    /**
     * Starts the Play Store screen for the options' update type, reporting to the activity under
     * requestCode; false when that type is not allowed.
     */
    public boolean b(a_2 info, Activity activity, d_2 options, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent screen = info.a(options);
        if (screen == null) return false;
        activity.startIntentSenderForResult(screen.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
