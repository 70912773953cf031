/*
 * Stand-in for the Play Games call that gives the intent of the all-leaderboards screen.
 */
package app.mediation;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.games_v2.zzas;
import com.google.android.gms.internal.games_v2.zzaw;

public final class Z4_2 implements zzas<Intent> {
    public static final Z4_2 d = new Z4_2();

    @Override
    public Intent a(zzaw client) throws ApiException {
        return client.screen("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }
}
