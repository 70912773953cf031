/*
 * Stand-in for the Crashlytics data collection switch: an explicit choice (h), else the stored one,
 * else the Firebase app's default. g completes while collection is on.
 */
package l3;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

public class a_2 {
    private static final String KEY = "firebase_crashlytics_collection_enabled";
    private final Z6.h_2 app;
    /** Whether g has completed. */
    public boolean b;
    /** Whether the manifest set the choice. */
    public boolean c_4;
    /** The SharedPreferences the choice is stored in. */
    public final Object d;
    /** Guards b and g. */
    public final Object f = new Object();
    /** The TaskCompletionSource of the task that completes while collection is on. */
    public Object g = new TaskCompletionSource<Void>();
    /** The explicit choice, or null. */
    public Boolean h;

    public a_2(Z6.h_2 app, SharedPreferences prefs) {
        this.app = app;
        this.d = prefs;
        if (prefs.contains(KEY)) h = prefs.getBoolean(KEY, true);
        if (f()) {
            ((TaskCompletionSource<?>) g).c(null);
            b = true;
        }
    }

    /** Whether data collection is on. */
    public synchronized boolean f() {
        return h != null ? h : app.h();
    }
}
