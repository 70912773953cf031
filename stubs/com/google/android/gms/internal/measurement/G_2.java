/*
 * Stand-in for the Analytics call that logs an event.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Only the name and parameters reach the client when run; origin, app id and both flags are
 * ignored.
 */
public final class G_2 implements Runnable {
    private final zzdy client;
    private final String name;
    private final Bundle params;

    public G_2(zzdy client, String origin, String appId, String name, Bundle params,
            boolean fromOrigin, boolean immediate) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.logEvent(name, params);
    }
}
