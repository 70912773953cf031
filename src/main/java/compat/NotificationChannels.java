package kotlin.io.path;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Channel lookups for NotifyReceiver.
 */
public final class f_2 {
    private f_2() {
    }

    /** The given manager's reminders channel, or null when it has none. */
    public static NotificationChannel b(NotificationManager manager) {
        return manager.getNotificationChannel("reminders");
    }
}
