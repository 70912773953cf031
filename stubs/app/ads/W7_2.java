/*
 * Stand-in for the Play Games call that gives the intent of the achievements screen.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.games_v2.zzas;
import com.google.android.gms.internal.games_v2.zzaw;

public final class W7_2 implements zzas<Intent> {
    public static final W7_2 c_4 = new W7_2();

    @Override
    public Intent a(zzaw client) throws ApiException {
        return client.screen("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }
}
