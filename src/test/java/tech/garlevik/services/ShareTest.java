/*
 * Checks sharing, the installer, the install referrer, the store page and the TCF storage consent
 * through the example host. The share tests inspect the chooser intent the host prints, read the
 * shared image back through the content resolver, and probe the FileProvider paths directly. The
 * other tests set the installer, the referrer setting, a resolvable browser or consent
 * preferences, then compare the printed answers.
 */
package tech.garlevik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(PluginTestRunner.class)
public class ShareTest {
    @Test
    public void imageIsSharedThroughTheProviderAndThePickIsReported() throws Exception {
        HostRun run = new HostRun();
        String out = run.run("share \"Beat me\" \"examples/red.png\"");
        assertTrue(out, out.contains("started android.intent.action.CHOOSER"));
        // The inner SEND intent appears with escaped slashes and quotes. It carries the image as a
        // stream URI under the m2share authority, with a read grant.
        assertTrue(out, out.contains("android.intent.action.SEND type image\\/png grant-read android.intent.extra.STREAM="
                + "content:\\/\\/tech.garlevik.services.m2share\\/m2share\\/share.png android.intent.extra.TEXT=\\\"Beat me\\\""));
        Uri uri = Uri.parse("content://tech.garlevik.services.m2share/m2share/share.png");
        // Reading the URI back must give the same bytes as examples/red.png.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(Paths.get("examples/red.png")), in.readAllBytes()));
        }
        // @pick answers the chooser, and the host reports the chosen package.
        assertTrue(run.run("@pick \"com.example.chat\"").endsWith("signal share_chosen \"com.example.chat\"\n"));
    }

    @Test
    public void withoutAReadableImageTheTextGoesAlone() throws Exception {
        // A missing file and an empty path both fall back to a text/plain SEND with no stream.
        String out = new HostRun().run("share \"Only text\" \"examples/missing.png\"", "share \"No path\" \"\"");
        assertTrue(out, out.contains("[android.intent.action.SEND type text\\/plain android.intent.extra.TEXT=\\\"Only text\\\"]"));
        assertTrue(out, out.contains("[android.intent.action.SEND type text\\/plain android.intent.extra.TEXT=\\\"No path\\\"]"));
    }

    @Test
    public void providerServesOnlyWhatItsPathsDeclare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.io.File outside = new java.io.File(app.getFilesDir(), "secret.png");
        try {
            // FileProvider must throw IllegalArgumentException for a file outside the paths
            // declared for this authority.
            androidx.core.content.FileProvider.getUriForFile(app, "tech.garlevik.services.m2share", outside);
            throw new AssertionError("a file outside the declared paths got a URI");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void installerIsWhatAndroidReports() throws Exception {
        String out = new HostRun().run("installer", "@installer \"com.android.vending\"", "installer");
        // The installer is empty until @installer sets one.
        assertTrue(out, out.startsWith("> installer\n= \"\"\n") && out.endsWith("> installer\n= \"com.android.vending\"\n"));
    }

    @Test
    public void installReferrerIsTheServicesOrEmptyWhenUnavailable() throws Exception {
        assertEquals("> install_referrer\nsignal install_referrer \"\"\n", new HostRun().run("install_referrer"));
        // HostRun splits a setting at its first equals sign only, so the referrer value keeps
        // utm_source=news whole.
        HostRun run = new HostRun("m2.install_referrer=utm_source=news");
        assertEquals("> install_referrer\nsignal install_referrer \"utm_source=news\"\n", run.run("install_referrer"));
    }

    @Test
    public void storePageOpensTheMarketOrElseTheWebPage() throws Exception {
        HostRun run = new HostRun();
        assertTrue(run.run("open_store_page").contains("started android.intent.action.VIEW market://details?id=tech.garlevik.services\n"));
        Application app = RuntimeEnvironment.getApplication();
        // With activity checks on, starting an intent that nothing resolves fails. The market link
        // therefore fails, and the host falls back to the web page resolved by the added browser.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=tech.garlevik.services"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        String out = run.run("open_store_page");
        assertTrue(out, out.contains("started android.intent.action.VIEW https://play.google.com/store/apps/details?id=tech.garlevik.services\n"));
    }

    @Test
    public void tcfStorageConsentReadsPurposeOne() throws Exception {
        HostRun run = new HostRun();
        String prefs = "@pref \"tech.garlevik.services_preferences\" ";
        // No gdprApplies gives -1, and 1 with no purposes stored also gives -1. Purposes 1000 give
        // 1 and 0111 give 0. gdprApplies stored as the string 0 gives -1.
        String out = run.run("tcf_storage_consent", prefs + "\"IABTCF_gdprApplies\" 1", "tcf_storage_consent",
                prefs + "\"IABTCF_PurposeConsents\" \"1000\"", "tcf_storage_consent",
                prefs + "\"IABTCF_PurposeConsents\" \"0111\"", "tcf_storage_consent",
                prefs + "\"IABTCF_gdprApplies\" \"0\"", "tcf_storage_consent");
        // Keeps only the = lines and joins their values with commas.
        assertEquals("-1,-1,1,0,-1", String.join(",", out.replaceAll("(?m)^(?!= ).*\n", "").replace("= ", "").split("\n")));
    }
}
