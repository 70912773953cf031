/*
 * Stand-in for the Analytics call that sets a user property.
 */
package com.google.android.gms.internal.measurement;

public final class x_2 implements Runnable {
    private final zzdy client;
    private final String name;
    private final Object value;

    public x_2(zzdy client, String origin, String name, Object value, boolean fromOrigin) {
        this.client = client;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        client.setUserProperty(name, value);
    }
}
