/*
 * Stand-in for Play services' call status: a status code and message.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int f;
    public final String message;

    public Status(int statusCode, String message, PendingIntent resolution, Object connectionResult) {
        this.f = statusCode;
        this.message = message;
    }
}
