/*
 * Stand-in for Play Games' sign-in answer.
 */
package com.google.android.gms.games;

public final class AuthenticationResult {
    public final boolean a;

    public AuthenticationResult(boolean authenticated) {
        a = authenticated;
    }
}
