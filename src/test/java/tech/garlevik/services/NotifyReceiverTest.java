package tech.garlevik.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(PluginTestRunner.class)
public class NotifyReceiverTest {
    @Test
    public void alarmPostsReminder() {
        Application app = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(app, NotifyReceiver.class)
                .putExtra(NotifyReceiver.EXTRA_ID, 5).putExtra(NotifyReceiver.EXTRA_AT, 100L)
                .putExtra(NotifyReceiver.EXTRA_TITLE, "T").putExtra(NotifyReceiver.EXTRA_BODY, "B");
        new NotifyReceiver().onReceive(app, alarm);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).size());
        assertEquals(ResourceIds.drawable.m2_notify, shadowOf(nm).getNotification(5).getSmallIcon().getResId());
    }
}
