/*
 * Stand-in for the Crashlytics core: it records and logs non-fatal errors, log lines and custom
 * keys while data collection is on (l3.a_2 decides), and none while it is off. No report is sent.
 */
package s7;

import android.content.Context;
import android.util.Log;

public class q_2 {
    private static final String TAG = "Crashlytics";
    public final l3.a_2 b;
    /** When the core started, in epoch milliseconds. */
    public final long d = System.currentTimeMillis();
    public final r_2 o = new r_2();

    public q_2(Z6.h_2 app) {
        b = new l3.a_2(app, app.context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE));
    }

    private void record(String what) {
        if (b.f()) Log.i(TAG, what);
        else Log.d(TAG, "collection off, dropped: " + what);
    }

    public void recordNonFatal(Throwable error) {
        StackTraceElement[] trace = error.getStackTrace();
        record("non-fatal " + error + (trace.length > 0 ? " at " + trace[0] : ""));
    }

    public void log(long elapsedMillis, String text) {
        record("log +" + elapsedMillis + "ms " + text);
    }

    public void setCustomKey(String key, String value) {
        record("key " + key + "=" + value);
    }
}
