package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Channel lookups for NotifyReceiver.
 */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** The given manager's reminders channel, or null when it has none. */
    public static NotificationChannel findReminders(NotificationManager manager) {
        return manager.getNotificationChannel("reminders");
    }
}
