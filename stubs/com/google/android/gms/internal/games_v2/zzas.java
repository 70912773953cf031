/*
 * Stand-in for a Play Games call made through zzaq: it runs against the signed-in player.
 */
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.ApiException;

public interface zzas<T> {
    T a(zzaw client) throws ApiException;
}
