/*
 * Supplies the parts for reminder notifications: a builder and a channel that share the channel id
 * "reminders", plus a fixed 30-minute interval. The channel has to be registered before builder
 * output can appear on newer Android releases.
 */
package tech.garlevik.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.time.Duration;

public abstract class ReminderNotifications {
    public static Notification.Builder createReminderBuilder(Context context) {
        return new Notification.Builder(context, "reminders");
    }

    public static NotificationChannel createReminderChannel(String name) {
        // The channel id must match the "reminders" id in createReminderBuilder.
        return new NotificationChannel("reminders", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Duration getReminderInterval() {
        return Duration.ofMinutes(30);
    }
}
