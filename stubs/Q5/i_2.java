/*
 * Stand-in for the Play Games call that submits a score to a leaderboard.
 */
package Q5;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.games_v2.zzas;
import com.google.android.gms.internal.games_v2.zzaw;

public final class i_2 implements zzas<Void> {
    private final String leaderboard;
    private final long score;

    public i_2(String leaderboard, long score) {
        this.leaderboard = leaderboard;
        this.score = score;
    }

    @Override
    public Void a(zzaw client) throws ApiException {
        client.submitScore(leaderboard, score);
        return null;
    }
}
