/*
 * Stand-in for Play services' argument and state checks, under the names the plug-in calls.
 */
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalArgumentException for a null or empty string. */
    public static String f(String value, Object message) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(String.valueOf(message));
        return value;
    }

    /** Throws NullPointerException for null. */
    public static <T> T h(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    /** Throws NullPointerException with the message for null. */
    public static <T> T i(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    /** Throws IllegalStateException with the message when the state does not hold. */
    public static void j(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
}
