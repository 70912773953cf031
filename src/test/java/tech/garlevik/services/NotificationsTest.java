/*
 * Exercises scheduled notifications, their posted log, taps and the permission answer through the
 * example host. @clock and @reboot move time, and @grant or @deny answer the permission prompt.
 * @clock counts in seconds: a 60000 ms reminder is still pending after @clock 59 and posts after a
 * further @clock 2. Each posted notification adds an entry to the log that take_notif_posted
 * returns, and a second take right after gives an empty string.
 */
package tech.garlevik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(PluginTestRunner.class)
public class NotificationsTest {
    @Test
    public void scheduledReminderFiresAfterItsDelayAndIsLoggedOnce() throws Exception {
        HostRun run = new HostRun();
        run.run("request_notifications", "@grant");
        String out = run.run("schedule_notification 1 60000 \"Energy full\" \"Come back\" \"Reminders\"",
                "schedule_notification 2 30000 \"Gift\" \"Waiting\" \"\"", "cancel_notification 2", "@clock 59");
        // Stripping the echo lines must leave nothing: no reminder has posted yet, and the
        // cancelled id 2 never does.
        assertEquals("", out.replaceAll("> .*\n", ""));
        out = run.run("@clock 2", "take_notif_posted", "take_notif_posted");
        // The entry for id 1 reads 1,60,60,ok, and a second take returns an empty string.
        assertTrue(out, out.contains("notification 1 on reminders: \"Energy full\" \"Come back\"\n"
                + "> take_notif_posted\n= \"1,60,60,ok\"\n> take_notif_posted\n= \"\"\n"));
        assertTrue(out, !out.contains("notification 2"));
    }

    @Test
    public void tappedNotificationOpensOnceWithItsToken() throws Exception {
        HostRun run = new HostRun();
        run.run("request_notifications", "@grant", "schedule_notification 7 1000 \"T\" \"B\" \"\"", "@clock 1");
        String out = run.run("take_notif_open", "@tap 7", "take_notif_open", "take_notif_open");
        assertTrue(out, out.startsWith("> take_notif_open\n= -1\n"));
        assertTrue(out, out.endsWith("> take_notif_open\n= 7\n> take_notif_open\n= -1\n"));
    }

    @Test
    public void openIsRefusedWithoutTheStoredToken() throws Exception {
        HostRun run = new HostRun();
        run.run("schedule_notification 7 1000 \"T\" \"B\" \"\"", "@clock 1");
        // An open request whose token does not match the one stored for id 7 must be refused.
        run.host.activity.setIntent(new android.content.Intent().putExtra("m2_notif_open", 7).putExtra("m2_notif_tok", "forged"));
        assertTrue(run.run("take_notif_open").endsWith("= -1\n"));
    }

    @Test
    public void rebootRearmsFutureAlarmsAndDropsPastOnes() throws Exception {
        HostRun run = new HostRun();
        // The reboot at 5000 s falls after id 3's 3600 s delay, so only id 4 (7200 s) is re-armed;
        // it posts once the clock reaches 8000 s.
        run.run("request_notifications", "@grant", "schedule_notification 3 3600000 \"Later\" \"B\" \"\"", "schedule_notification 4 7200000 \"Late\" \"B\" \"\"",
                "@reboot 5000", "@clock 3000");
        String out = run.run("take_notif_posted");
        assertEquals("> take_notif_posted\n= \"4,7200,7200,ok\"\n", out);
        Context app = RuntimeEnvironment.getApplication();
        // With nothing left pending, the m2_notify preferences hold no entries.
        assertEquals(0, app.getSharedPreferences("m2_notify", 0).getAll().size());
    }

    @Test
    public void postingStampsOffWhenNotificationsOrTheChannelAreOff() throws Exception {
        HostRun run = new HostRun();
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Id 1 posts before any permission request, and id 2 posts after a denial.
        run.run("schedule_notification 1 1000 \"T\" \"B\" \"\"", "@clock 1", "request_notifications", "@deny",
                "schedule_notification 2 1000 \"T\" \"B\" \"\"", "@clock 1", "request_notifications", "@grant");
        // The reminders channel is set to importance none after the grant, so id 3 also posts as
        // off.
        nm.createNotificationChannel(new NotificationChannel("reminders", "Reminders", NotificationManager.IMPORTANCE_NONE));
        run.run("schedule_notification 3 1000 \"T\" \"B\" \"\"", "@clock 1");
        // Each entry's middle fields are 1, the one-second delay, and all three entries end in
        // off.
        assertEquals("> take_notif_posted\n= \"1,1,1,off;2,2,2,off;3,3,3,off\"\n", run.run("take_notif_posted"));
        assertEquals(0, nm.getActiveNotifications().length);
    }

    @Test
    public void postedLogKeepsTheLastTwelve() throws Exception {
        HostRun run = new HostRun();
        run.run("request_notifications", "@grant");
        for (int id = 1; id <= 14; id++) run.run("schedule_notification " + id + " 1000 \"T\" \"B\" \"\"", "@clock 1");
        // Takes the text between the first pair of quotes, which is the log without the = prefix.
        String log = run.run("take_notif_posted").split("\"")[1];
        String[] entries = log.split(";");
        assertEquals(12, entries.length);
        // Fourteen posts leave twelve entries: ids 1 and 2 are dropped and the rest stay in
        // posting order.
        assertTrue(log, entries[0].startsWith("3,") && entries[11].startsWith("14,"));
    }

    @Test
    public void permissionIsAskedThenFollowsEachAnswer() throws Exception {
        HostRun run = new HostRun();
        assertEquals("> notifications_permission\n= \"ask\"\n", run.run("notifications_permission"));
        String out = run.run("request_notifications", "@grant", "notifications_permission");
        assertTrue(out, out.endsWith("> @grant\nsignal notifications_answer true\n> notifications_permission\n= \"granted\"\n"));
        out = run.run("request_notifications", "@deny", "notifications_permission");
        assertTrue(out, out.endsWith("> @deny\nsignal notifications_answer false\n> notifications_permission\n= \"denied\"\n"));
    }

    @Test
    public void permissionAnswersForOtherRequestsOrEmptyResultsAreNotTrue() throws Exception {
        HostRun run = new HostRun();
        // Request code 1 with a result of 0, and request 7301 with no results, must both leave the
        // answer false. The signal appears after the next host line, here @clock 0.
        run.host.plugin.onMainRequestPermissionsResult(1, new String[0], new int[]{0});
        run.host.plugin.onMainRequestPermissionsResult(7301, new String[0], new int[0]);
        assertEquals("> @clock 0\nsignal notifications_answer false\n", run.run("@clock 0"));
    }
}
