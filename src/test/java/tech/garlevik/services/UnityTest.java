/*
 * Checks Unity Ads init, load, show and consent through the example host. It also calls
 * M2Services.tcfConsent directly against TCF values written to the app's default shared
 * preferences. In the cases shown, tcfConsent gives null unless gdprApplies is the integer 1 or
 * the string 1 with purposes stored. Otherwise it gives true or false from the purpose string and
 * the vendor string, which vendor 0 skips.
 */
package tech.garlevik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(PluginTestRunner.class)
public class UnityTest {
    @Test
    public void initNeedsAGameIdAndAnsweresAtOnceWhenDone() throws Exception {
        // An empty game id fails, and a repeat init after success answers init_ok again.
        String out = new HostRun().run("unity_init \"\" true false", "unity_init \"1234567\" true false", "unity_init \"1234567\" true false");
        assertEquals("signal unity_ads \"init_failed\" \"\" \"no activity or game id\"\nsignal unity_ads \"init_ok\" \"\" \"\"\n"
                + "signal unity_ads \"init_ok\" \"\" \"\"\n", HostRun.only("signal ", out));
    }

    @Test
    public void placementsLoadAfterInitAndShowOnce() throws Exception {
        HostRun run = new HostRun();
        // Loading before init fails, and both placements load after it. Rewarded shows once; the
        // second show is refused as not ready.
        String out = run.run("unity_load \"rewarded\"", "unity_init \"1234567\" false false", "unity_load \"rewarded\"",
                "unity_load \"interstitial\"", "unity_show \"rewarded\"", "unity_show \"rewarded\"");
        assertEquals("signal unity_ads \"load_failed\" \"rewarded\" \"INITIALIZE_FAILED: Unity Ads is not initialized\"\n"
                + "signal unity_ads \"init_ok\" \"\" \"\"\nsignal unity_ads \"loaded\" \"rewarded\" \"\"\n"
                + "signal unity_ads \"loaded\" \"interstitial\" \"\"\nsignal unity_ads \"started\" \"rewarded\" \"\"\n"
                + "signal unity_ads \"completed\" \"rewarded\" \"\"\n"
                + "signal unity_ads \"show_failed\" \"rewarded\" \"NOT_READY: placement rewarded is not ready\"\n", HostRun.only("signal ", out));
    }

    @Test
    public void consentTakesTheTcfAnswerForGdprAndTheChoiceForPrivacy() throws Exception {
        HostRun run = new HostRun();
        String out = run.run("unity_consent true");
        // With no TCF data stored, both consent flags follow the choice passed.
        assertTrue(out, out.endsWith("log UnityAds: metadata gdpr.consent=true\nlog UnityAds: metadata privacy.consent=true\n"));
        // GDPR now applies, and the vendor string does not reach character 1549, so the GDPR flag
        // turns false while privacy still follows the choice.
        prefs().edit().putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "1011")
                .putString("IABTCF_VendorConsents", "0").commit();
        out = run.run("unity_consent true");
        assertTrue(out, out.endsWith("log UnityAds: metadata gdpr.consent=false\nlog UnityAds: metadata privacy.consent=true\n"));
    }

    private static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void tcfConsentRules() {
        Context app = RuntimeEnvironment.getApplication();
        int[] unity = M2Services.UNITY_PURPOSES;
        assertNull(M2Services.tcfConsent(app, 1549, unity));
        // gdprApplies is accepted as the string 1, but an empty purpose string still gives null.
        prefs().edit().putString("IABTCF_gdprApplies", "1").putString("IABTCF_PurposeConsents", "").commit();
        assertNull(M2Services.tcfConsent(app, 1549, unity));
        // With purposes 1011, the empty vendor string refuses vendor 1549, while vendor 0 is
        // allowed. Purposes {1, 2} fail because character 2 is 0, and {5} fails because the string
        // has only four characters.
        prefs().edit().putString("IABTCF_PurposeConsents", "1011").putString("IABTCF_VendorConsents", "").commit();
        assertEquals(false, M2Services.tcfConsent(app, 1549, unity));
        assertEquals(true, M2Services.tcfConsent(app, 0, unity));
        assertEquals(false, M2Services.tcfConsent(app, 0, new int[]{1, 2}));
        assertEquals(false, M2Services.tcfConsent(app, 0, new int[]{5}));
        // A 1 at character 1549 grants that vendor.
        prefs().edit().putString("IABTCF_VendorConsents", "0".repeat(1548) + "1").commit();
        assertEquals(true, M2Services.tcfConsent(app, 1549, unity));
        // gdprApplies as the integer 0, and then as a boolean, both give null.
        prefs().edit().putInt("IABTCF_gdprApplies", 0).commit();
        assertNull(M2Services.tcfConsent(app, 1549, unity));
        prefs().edit().putBoolean("IABTCF_gdprApplies", true).commit();
        assertNull(M2Services.tcfConsent(app, 1549, unity));
    }
}
