/*
 * Stand-in for the Analytics measurement client: it keeps and logs each event and user property
 * while collection is on, and drops them while it is off. Nothing is sent anywhere.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import c7.a_2;
import c7.b_2;

import java.util.EnumMap;
import java.util.Map;
import java.util.TreeSet;

public class zzdy {
    private static final String TAG = "FA";

    private boolean enabled = true;
    private final Map<b_2, a_2> consent = new EnumMap<>(b_2.class);

    /** Runs a measurement call. */
    public void f(Runnable call) {
        call.run();
    }

    private void keep(String line) {
        if (!enabled) {
            Log.d(TAG, "collection off, dropped: " + line);
            return;
        }
        Log.i(TAG, line);
    }

    void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder("event ").append(name).append(" {");
        String sep = "";
        for (String key : new TreeSet<>(params.keySet())) {
            Object value = params.get(key);
            text.append(sep).append(key).append('=').append(value)
                    .append(" (").append(value == null ? "null" : value.getClass().getSimpleName()).append(')');
            sep = ", ";
        }
        keep(text.append('}').toString());
    }

    void setUserProperty(String name, Object value) {
        keep("user property " + name + "=" + value);
    }

    void setEnabled(boolean on) {
        enabled = on;
        Log.i(TAG, "collection " + (on ? "on" : "off"));
    }

    public void setConsent(Map<b_2, a_2> update) {
        consent.putAll(update);
        Log.i(TAG, "consent " + consent);
    }
}
