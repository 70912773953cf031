/*
 * Stand-in for the Play Games call that unlocks an achievement.
 */
package Q5;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.games_v2.zzas;
import com.google.android.gms.internal.games_v2.zzaw;

public final class g_2 implements zzas<Void> {
    private final String achievement;

    public g_2(String achievement) {
        this.achievement = achievement;
    }

    @Override
    public Void a(zzaw client) throws ApiException {
        client.unlock(achievement);
        return null;
    }
}
