/*
 * Stand-in for Play Games' leaderboards and achievements client: runs a call for the client's
 * signed-in player.
 */
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzaq {
    private final zzaw client;

    public zzaq(zzaw client) {
        this.client = client;
    }

    public <T> Task<T> a(zzas<T> call) {
        try {
            return Tasks.e(call.a(client));
        } catch (ApiException e) {
            return Tasks.d(e);
        }
    }
}
