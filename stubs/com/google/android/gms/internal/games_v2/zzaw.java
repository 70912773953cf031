/*
 * Stand-in for Play Games' sign-in service, which is not rebuilt: the device's player account is
 * the setting m2.games.player (none when empty or unset), already signed in when the setting
 * m2.games.signed_in is "true". Sign-in succeeds when there is an account. Scores and unlocks are
 * kept and logged for the signed-in player.
 */
package com.google.android.gms.internal.games_v2;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class zzaw {
    private static final String TAG = "PlayGames";
    final Application application;
    private final String player = System.getProperty("m2.games.player", "");
    private boolean signedIn = !player.isEmpty() && Boolean.getBoolean("m2.games.signed_in");
    private final Map<String, Long> best = new HashMap<>();
    private final TreeSet<String> unlocked = new TreeSet<>();

    zzaw(Application application) {
        this.application = application;
    }

    /** Whether the player is signed in. */
    public synchronized Task<AuthenticationResult> E() {
        return Tasks.e(new AuthenticationResult(signedIn));
    }

    /** Signs the device's player in; fails to when the device has none. */
    public synchronized Task<AuthenticationResult> G() {
        if (!player.isEmpty()) signedIn = true;
        Log.i(TAG, signedIn ? "signed in " + player : "sign-in failed: no player account");
        return Tasks.e(new AuthenticationResult(signedIn));
    }

    /** The signed-in player; throws SIGN_IN_REQUIRED (4) when there is none. */
    synchronized String player() throws ApiException {
        if (!signedIn) throw new ApiException(new Status(4, "SIGN_IN_REQUIRED", null, null));
        return player;
    }

    /** The intent of a Play Games screen for the signed-in player. */
    public synchronized Intent screen(String action) throws ApiException {
        return new Intent(action).setPackage("com.google.android.play.games").putExtra("player", player());
    }

    public synchronized void submitScore(String leaderboard, long score) throws ApiException {
        String who = player();
        best.merge(leaderboard, score, Math::max);
        Log.i(TAG, who + " scored " + score + " on " + leaderboard + " (best " + best.get(leaderboard) + ")");
    }

    public synchronized void unlock(String achievement) throws ApiException {
        String who = player();
        unlocked.add(achievement);
        Log.i(TAG, who + " unlocked " + achievement + " (unlocked: " + unlocked + ")");
    }
}
