/*
 * Stand-in for Play services' ApiException: an exception that carries a Status.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status c;

    public ApiException(Status status) {
        super(status.f + ": " + (status.message == null ? "" : status.message));
        this.c = status;
    }
}
