/*
 * Stand-in for the Play Games SDK's initialisation (PlayGamesSdk).
 */
package com.google.android.gms.internal.games_v2;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class zzbw {
    private static Application application;
    /** Whether the SDK was initialised. */
    public static boolean c;

    private zzbw() {
    }

    public static synchronized void a(Context context) {
        application = (Application) context.getApplicationContext();
        c = true;
        Log.i("PlayGames", "SDK initialised for " + application.getPackageName());
    }

    /** The application the SDK was initialised with. */
    public static synchronized Application b() {
        return application;
    }
}
