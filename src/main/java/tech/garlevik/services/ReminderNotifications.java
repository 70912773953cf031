package tech.garlevik.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import java.time.Duration;

public abstract class ReminderNotifications {
    public static Notification.Builder createReminderBuilder(Context context) {
        return new Notification.Builder(context, "reminders");
    }

    public static NotificationChannel createReminderChannel(String name) {
        // The channel id must match the "reminders" id in createReminderBuilder. Importance 3 is
        // NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel("reminders", name, 3);
    }

    public static Duration getReminderInterval() {
        return Duration.ofMinutes(30);
    }
}
