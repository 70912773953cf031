/*
 * Checks the games service through the example host. Each test builds a HostRun with player and
 * sign-in settings, sends command lines, and compares what the host prints: echoed commands,
 * return values, signals and log lines. Only the output of the latest run call is returned, so
 * setup lines sent in an earlier call stay out of the assertions.
 */
package tech.garlevik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(PluginTestRunner.class)
public class GamesTest {
    @Test
    public void initChecksSignInAndLaterCallsReturnTheCachedState() throws Exception {
        HostRun run = new HostRun("m2.games.player=g_42", "m2.games.signed_in=true");
        String out = run.run("games_check", "games_init", "games_init");
        // With the signed-in setting, the check before init signals false. The first init returns
        // true and signals true with the SDK log. The second init returns true with no signal or
        // log.
        assertEquals("> games_check\nsignal games_auth false\n> games_init\n= true\nsignal games_auth true\n"
                + "log PlayGames: SDK initialised for tech.garlevik.services\n> games_init\n= true\n", out);
    }

    @Test
    public void signInFollowsThePlayerAccount() throws Exception {
        assertTrue(new HostRun().run("games_init", "games_sign_in").endsWith("signal games_auth false\n"
                + "log PlayGames: sign-in failed: no player account\n"));
        // With a player but no signed-in setting, init signals false and the explicit sign-in then
        // succeeds for g_42.
        String out = new HostRun("m2.games.player=g_42").run("games_init", "games_sign_in");
        assertTrue(out, out.contains("signal games_auth false\n") && out.endsWith("signal games_auth true\nlog PlayGames: signed in g_42\n"));
    }

    @Test
    public void scoresAndUnlocksAreKeptAndEmptyIdsIgnored() throws Exception {
        HostRun run = new HostRun("m2.games.player=g_42", "m2.games.signed_in=true");
        // A score sent before init runs here, but its output is not checked.
        run.run("games_score \"lb\" 5", "games_init");
        String out = run.run("games_score \"lb_main\" 120", "games_score \"lb_main\" 90", "games_score \"\" 5",
                "games_unlock \"ach_first\"", "games_unlock \"\"");
        // The best stays 120 after the lower 90, and the empty ids for score and unlock print only
        // their echo.
        assertEquals("> games_score \"lb_main\" 120\nlog PlayGames: g_42 scored 120 on lb_main (best 120)\n"
                + "> games_score \"lb_main\" 90\nlog PlayGames: g_42 scored 90 on lb_main (best 120)\n> games_score \"\" 5\n"
                + "> games_unlock \"ach_first\"\nlog PlayGames: g_42 unlocked ach_first (unlocked: [ach_first])\n"
                + "> games_unlock \"\"\n", out);
    }

    @Test
    public void showStartsTheLeaderboardsOrTheAchievementsScreen() throws Exception {
        HostRun run = new HostRun("m2.games.player=g_42", "m2.games.signed_in=true");
        run.run("games_init");
        String out = run.run("games_show \"leaderboards\"", "games_show \"achievements\"");
        assertEquals("> games_show \"leaderboards\"\nstarted com.google.android.gms.games.VIEW_LEADERBOARDS player=\"g_42\" for result 9101\n"
                + "> games_show \"achievements\"\nstarted com.google.android.gms.games.VIEW_ACHIEVEMENTS player=\"g_42\" for result 9101\n", out);
    }
}
