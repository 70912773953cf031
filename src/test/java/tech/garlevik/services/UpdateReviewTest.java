/*
 * Checks the in-app update flow and the review prompt through the example host. Update progress is
 * read from update_state signals and review completion from review_finished. Settings give the
 * update's availability, allowed types and download time. @finish answers the started screen with
 * a result code, and @clock lets time pass.
 */
package tech.garlevik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(PluginTestRunner.class)
public class UpdateReviewTest {
    @Test
    public void withoutAnUpdateThereIsNothingToDo() throws Exception {
        // With no update, a check reports none and an immediate update is unavailable.
        assertEquals("signal update_state \"none\"\nsignal update_state \"immediate_unavailable\"\n",
                HostRun.only("signal ", new HostRun().run("check_update false", "update_immediate")));
    }

    @Test
    public void flexibleFlowReportsEachAnswerAndDownloadsOnlyOnceAccepted() throws Exception {
        HostRun run = new HostRun("m2.update.availability=2", "m2.update.types=flexible", "m2.update.download_ms=60000");
        // The immediate request fails because only flexible is allowed. check_update true prompts,
        // starting the flexible flow for result 7717.
        String out = run.run("check_update false", "update_immediate", "check_update true");
        assertTrue(out, out.contains("started com.google.android.play.core.UPDATE package=\"tech.garlevik.services\" result_receiver=\"Answer\" type=\"flexible\" for result 7717\n"));
        // Result 0 declines, and a later check shows available again. Result 5 reports failed:5.
        // Only result -1 accepts, after which 60 seconds finish the download. The first
        // complete_update, sent before any download, prints no signal.
        out += run.run("@finish 0", "@clock 61", "check_update false", "complete_update", "check_update true", "@finish 5",
                "check_update true", "@finish -1", "@clock 60", "complete_update");
        assertEquals("signal update_state \"available\"\nsignal update_state \"immediate_unavailable\"\nsignal update_state \"prompted\"\n"
                + "signal update_state \"declined\"\nsignal update_state \"available\"\nsignal update_state \"prompted\"\n"
                + "signal update_state \"failed:5\"\nsignal update_state \"prompted\"\nsignal update_state \"accepted\"\n"
                + "signal update_state \"downloaded\"\n", HostRun.only("signal ", out));
        // The download starts only after acceptance, so its log line appears once.
        assertEquals(1, out.split("download started", -1).length - 1);
        assertTrue(out, out.endsWith("> complete_update\nlog PlayCore: AppUpdateService : completeUpdate(tech.garlevik.services)\n"
                + "log PlayCore: AppUpdateService : installing update of tech.garlevik.services\n"));
        // Only the complete_update after the download installs.
        assertEquals(1, out.split("installing", -1).length - 1);
    }

    @Test
    public void immediateUpdateStartsWhenAllowed() throws Exception {
        HostRun run = new HostRun("m2.update.availability=2", "m2.update.types=flexible,immediate");
        String out = run.run("update_immediate");
        assertTrue(out, out.contains("type=\"immediate\" for result 7717\n") && out.contains("signal update_state \"immediate\"\n"));
    }

    @Test
    public void updateErrorsAreTaggedWithTheStepAndCode() throws Exception {
        // With the Play Store off, the info step fails with code -9.
        assertEquals("signal update_state \"error:info:-9\"\n", HostRun.only("signal ", new HostRun("m2.play_store=false").run("check_update false")));
        // The tag and the exception name are joined and cut to 36 characters. error:start: is one
        // character longer than error:info:, so it loses the final n.
        assertEquals("error:start:ActivityNotFoundExceptio", ReflectionHelpers.callStaticMethod(M2Services.class, "updateError",
                ClassParameter.from(String.class, "start"), ClassParameter.from(Exception.class, new android.content.ActivityNotFoundException())));
        assertEquals("error:info:ActivityNotFoundException", ReflectionHelpers.callStaticMethod(M2Services.class, "updateError",
                ClassParameter.from(String.class, "info"), ClassParameter.from(Exception.class, new android.content.ActivityNotFoundException())));
    }

    @Test
    public void reviewFinishesOnceItsScreenDoes() throws Exception {
        HostRun run = new HostRun();
        String out = run.run("request_review");
        // The review opens its dialog first and signals nothing until that screen finishes.
        assertTrue(out, out.contains("started com.google.android.play.core.common.PlayCoreDialogWrapperActivity") && !out.contains("signal"));
        out = run.run("@finish -1");
        // Finishing it starts the review screen and signals true.
        assertTrue(out, out.contains("started com.google.android.finsky.REVIEW") && out.endsWith("signal review_finished true\n"));
    }

    @Test
    public void reviewIsFalseWithoutTheReviewService() throws Exception {
        // Without the Play Store, the review ends with false.
        assertEquals("signal review_finished false\n", HostRun.only("signal ", new HostRun("m2.play_store=false").run("request_review")));
    }
}
