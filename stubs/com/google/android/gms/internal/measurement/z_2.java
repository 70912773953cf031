/*
 * Stand-in for the Analytics call that turns collection on or off.
 */
package com.google.android.gms.internal.measurement;

public final class z_2 implements Runnable {
    private final zzdy client;
    private final Boolean enabled;

    public z_2(zzdy client, Boolean enabled, int kind) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.setEnabled(Boolean.TRUE.equals(enabled));
    }
}
