/*
 * Stand-in for the Crashlytics job that sets a custom key.
 */
package com.tiktok.appevents;

public final class e_2 implements Runnable {
    private final Object core;
    private final String key;
    private final Object value;

    public e_2(Object core, String key, Object value, int kind) {
        this.core = core;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        ((s7.q_2) core).setCustomKey(key, String.valueOf(value));
    }
}
