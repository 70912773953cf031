package tech.garlevik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(PluginTestRunner.class)
public class FirebaseTest {
    /**
     * A complete config; one test adds a key by replacing the closing brace.
     */
    private static final String INIT = "init {\"api_key\": \"AIzaKey\", \"app_id\": \"1:1:android:1\", \"project_id\": \"p\", \"sender_id\": \"1\"}";

    @Test
    public void initStartsFirebaseWithAdConsentDeniedAndAppCheck() throws Exception {
        HostRun run = new HostRun();
        // With an empty api_key the first init returns false. The next two return true, but the
        // app is initialized only once, as the count of 'initialized app' confirms.
        String out = run.run("init {\"api_key\": \"\", \"app_id\": \"1:1:android:1\"}", INIT, INIT);
        assertEquals("= false\n= true\n= true\n", HostRun.only("= ", out));
        // Consent for ad storage, ad user data and ad personalization is denied at start-up, and
        // an App Check token is logged right after.
        assertTrue(out, out.contains("log FirebaseApp: initialized app 1:1:android:1 of project p\n"
                + "log FA: consent {AD_STORAGE=DENIED, AD_USER_DATA=DENIED, AD_PERSONALIZATION=DENIED}\nlog AppCheck: token "));
        assertEquals(1, out.split("initialized app").length - 1);
    }

    @Test
    public void appCheckDebugFlagInstallsTheDebugProvider() throws Exception {
        HostRun run = new HostRun();
        run.run(INIT.replace("}", ", \"app_check_debug\": true}"));
        assertEquals("= \"debug-1:1:android:1\"\n", HostRun.only("= ", run.run("app_check_token")));
    }

    @Test
    public void appCheckTokenIsRefreshedNearExpiryAndNeverExpired() throws Exception {
        // Tokens live 600000 ms here, that is 600 s.
        HostRun run = new HostRun("m2.appcheck.ttl_ms=600000");
        // Before init the token is empty.
        assertEquals("= \"\"\n", HostRun.only("= ", run.run("app_check_token")));
        run.run(INIT);
        String first = HostRun.only("= ", run.run("app_check_token"));
        assertNotEquals("= \"\"\n", first);
        // At 301 s, past half the lifetime, the first call still returns the old token and the
        // second returns a renewed one.
        String window = HostRun.only("= ", run.run("@clock 301", "app_check_token", "app_check_token"));
        assertTrue(window, window.startsWith(first));
        assertNotEquals(first, window.substring(first.length()));
        String renewed = window.substring(first.length());
        // Another 600 s puts the renewed token past its lifetime, and an empty string comes back
        // instead of the expired token.
        assertEquals("= \"\"\n", HostRun.only("= ", run.run("@clock 600", "app_check_token")));
        // The following call gets a fresh token, different from the renewed one.
        String after = HostRun.only("= ", run.run("app_check_token"));
        assertNotEquals("= \"\"\n", after);
        assertNotEquals(renewed, after);
    }

    @Test
    public void remoteConfigMergesFetchedOverDefaultsAndKeepsThemWithinTheInterval() throws Exception {
        // Fetched values come from examples/remote_config.json.
        HostRun run = new HostRun("m2.rc.server=examples/remote_config.json");
        // Before init, a fetch signals an empty map.
        assertTrue(run.run("rc_fetch {\"a\": 1} 0").endsWith("signal remote_config {}\n"));
        run.run(INIT);
        String out = run.run("rc_fetch {\"difficulty\": \"normal\", \"lives\": 3} 3600");
        // Fetched values win over defaults, so difficulty becomes hard; a key found only in the
        // defaults keeps its value (lives 3). Every value is a string, and _ok reports the fetch
        // result.
        assertTrue(out, out.contains("signal remote_config {\"_ok\": \"true\", \"difficulty\": \"hard\", \"event_banner\": \"winter\", \"lives\": \"3\"}\n"));
        System.clearProperty("m2.rc.server");
        // With the server property cleared, a call inside the 3600 s interval still reports ok
        // with the kept values, and the new default lives 5 shows through.
        out = run.run("rc_fetch {\"lives\": 5} 3600");
        assertTrue(out, out.contains("signal remote_config {\"_ok\": \"true\", \"difficulty\": \"hard\", \"event_banner\": \"winter\", \"lives\": \"5\"}\n"));
        // An interval of 0 forces a fetch, which fails without a server: _ok is false, yet the
        // earlier values remain.
        out = run.run("rc_fetch {\"lives\": 5} 0");
        assertTrue(out, out.contains("signal remote_config {\"_ok\": \"false\", \"difficulty\": \"hard\", \"event_banner\": \"winter\", \"lives\": \"5\"}\n"));
    }

    @Test
    public void analyticsLogsTypedEventsOnlyWhileCollectionIsOn() throws Exception {
        HostRun run = new HostRun();
        // Before init only the echoed call line is printed.
        assertEquals("> log_event \"a\" {}\n", run.run("log_event \"a\" {}"));
        run.run(INIT);
        String out = HostRun.only("log ", run.run("log_event \"end\" {\"n\": 12, \"t\": 3.5, \"won\": true, \"mode\": \"arcade\", \"none\": null}",
                "set_user_property \"tier\" \"gold\"", "set_analytics_enabled false", "log_event \"hidden\" {}",
                "set_user_property \"tier\" \"hidden\"", "set_analytics_enabled true", "log_event \"shown\" {}"));
        // Integers and booleans are logged as Long, with true as 1; decimals as Double; strings
        // and null as String.
        assertTrue(out, out.contains("log FA: event end {mode=arcade (String), n=12 (Long), none=null (String), t=3.5 (Double), won=1 (Long)}\n"));
        assertTrue(out, out.contains("log FA: user property tier=gold\n"));
        // Turning collection off and on shows as ANALYTICS_STORAGE consent changes.
        assertTrue(out, out.contains("ANALYTICS_STORAGE=DENIED") && out.contains("ANALYTICS_STORAGE=GRANTED"));
        // Nothing logged while collection was off appears, neither the event nor the user
        // property.
        assertTrue(out, !out.contains("hidden"));
        assertTrue(out, out.contains("log FA: event shown {}\n"));
    }

    @Test
    public void crashlyticsRecordsOnlyWhileCollectionIsOn() throws Exception {
        HostRun run = new HostRun();
        // Before init a recorded error prints only its echo.
        assertEquals("> record_error \"x\"\n", run.run("record_error \"x\""));
        run.run(INIT);
        String out = HostRun.only("log ", run.run("record_error \"save corrupted\"", "@clock 2", "crash_log \"level 3\"", "crash_key \"level\" \"3\"",
                "set_crashlytics_enabled false", "record_error \"off\"", "crash_log \"off\"", "crash_key \"off\" \"1\"",
                "set_crashlytics_enabled true", "crash_key \"level\" \"4\""));
        // A non-fatal is logged as a RuntimeException with the given message and a stack starting
        // in M2Services.
        assertTrue(out, out.contains("log Crashlytics: non-fatal java.lang.RuntimeException: save corrupted at tech.garlevik.services.M2Services"));
        // The custom log carries +2000ms after '@clock 2', and keys are logged as key=value.
        assertTrue(out, out.contains("log Crashlytics: log +2000ms level 3\nlog Crashlytics: key level=3\n"));
        // Errors, logs and keys sent while collection was off never show up.
        assertTrue(out, !out.contains("off"));
        assertTrue(out, out.contains("log Crashlytics: key level=4\n"));
    }
}
