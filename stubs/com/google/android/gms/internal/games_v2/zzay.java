/*
 * Stand-in for Play Games' client factory: one sign-in client per application.
 */
package com.google.android.gms.internal.games_v2;

import android.app.Application;

public final class zzay {
    private static zzaw client;

    private zzay() {
    }

    public static synchronized zzaw a(Application application) {
        if (client == null || client.application != application) client = new zzaw(application);
        return client;
    }
}
