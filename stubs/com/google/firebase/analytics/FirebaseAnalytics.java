/*
 * Stand-in for Firebase Analytics: one per app, handing its work to the measurement client
 * zzdy, which keeps and logs what it is given.
 */
package com.google.firebase.analytics;

import android.content.Context;

import c7.a_2;
import c7.b_2;

import com.google.android.gms.internal.measurement.zzdy;

import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context app;
    public final zzdy a = new zzdy();

    private FirebaseAnalytics(Context app) {
        this.app = app;
    }

    /** The app's instance. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new FirebaseAnalytics(app);
        return instance;
    }

    /** Sets the given consent types; the others keep their state. */
    public void a(Map<b_2, a_2> consent) {
        a.f(() -> a.setConsent(consent));
    }
}
