/*
 * Schedules one-off reminder notifications with AlarmManager and posts them when the alarm
 * broadcast arrives. arm registers a broadcast PendingIntent keyed by the reminder id and can also
 * save the reminder as JSON in private preferences; cancel undoes both. After a boot or an app
 * update, onReceive calls restoreAll to re-arm saved reminders that are still in the future. Every
 * delivery that gets a notification manager appends ok, off or error to a short posted log, which
 * takePosted returns and clears.
 */
package tech.garlevik.services;

import compat.ChannelSupport;
import compat.NotificationChannels;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Map;

import org.json.JSONObject;

public class NotifyReceiver extends BroadcastReceiver {
    static final String CHANNEL = "reminders";
    static final String EXTRA_AT = "m2_at";
    static final String EXTRA_BODY = "m2_body";
    static final String EXTRA_CHANNEL_NAME = "m2_channel";
    static final String EXTRA_ID = "m2_id";
    static final String EXTRA_OPENED = "m2_notif_open";
    static final String EXTRA_TITLE = "m2_title";
    static final String EXTRA_TOKEN = "m2_notif_tok";
    static final String OPEN_PREFS = "m2_notify_open";
    private static final String PREFS = "m2_notify";
    private static final int POSTED_KEEP = 12;
    private static final String TAG = "M2Notify";
    private static final String ALARM = "a";
    private static final String POSTED = "posted";

    /**
     * at is in epoch seconds and is scaled to milliseconds for the alarm, so at = 90 fires at
     * 90000 ms. setAndAllowWhileIdle lets the alarm fire even while the device idles. With persist
     * true, the reminder is stored as JSON under a<id>, such as a7 for id 7. A failure while
     * storing is only logged, and the alarm stays armed.
     */
    public static void arm(Context context, int id, long at, String title, String body, String channelName, boolean persist) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms == null) {
            return;
        }
        PendingIntent p = pending(context, id, at, title, body, channelName);
        alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at * 1000, p);
        if (!persist) {
            return;
        }
        try {
            JSONObject j = new JSONObject();
            j.put("id", id).put("at", at).put("t", title).put("b", body).put("c", channelName);
            prefs(context).edit().putString(ALARM + id, j.toString()).apply();
        } catch (Exception e) {
            Log.w(TAG, "keep: " + e);
        }
    }

    public static void cancel(Context context, int id) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Extras play no part in PendingIntent matching, so this bare intent with request code id
        // finds the intent that pending created. FLAG_NO_CREATE yields null when nothing is armed
        // for this id, and the saved entry is forgotten either way.
        PendingIntent p = PendingIntent.getBroadcast(context, id, new Intent(context, NotifyReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (alarms != null && p != null) {
            alarms.cancel(p);
            p.cancel();
        }
        forget(context, id);
    }

    private static void forget(Context context, int id) {
        SharedPreferences prefs = prefs(context);
        if (prefs.contains(ALARM + id)) {
            prefs.edit().remove(ALARM + id).commit();
        }
    }

    private static PendingIntent pending(Context context, int id, long at, String title, String body, String channelName) {
        Intent i = new Intent(context, NotifyReceiver.class);
        i.putExtra(EXTRA_ID, id);
        i.putExtra(EXTRA_AT, at);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra(EXTRA_BODY, body);
        i.putExtra(EXTRA_CHANNEL_NAME, channelName);
        // The reminder id is the request code, so arming the same id again replaces the earlier
        // alarm, and FLAG_UPDATE_CURRENT replaces its extras. No action is set, which is how
        // onReceive tells alarm deliveries apart from system broadcasts.
        return PendingIntent.getBroadcast(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void restoreAll(Context context) {
        SharedPreferences prefs = prefs(context);
        long now = System.currentTimeMillis() / 1000;
        SharedPreferences.Editor edit = prefs.edit();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            // Keys starting with a are saved alarms; the posted log key does not match and is
            // skipped. A future at is re-armed without persisting, which keeps the stored entry as
            // it is. A past at or broken JSON drops the entry, and all removals are committed
            // once, after the loop.
            boolean alarm = e.getKey().startsWith(ALARM);
            Object value = e.getValue();
            if (alarm && (value instanceof String)) {
                try {
                    JSONObject j = new JSONObject((String) value);
                    long at = j.getLong("at");
                    if (at > now) {
                        arm(context, j.getInt("id"), at, j.optString("t"), j.optString("b"), j.optString("c"), false);
                    } else {
                        edit.remove(e.getKey());
                    }
                } catch (Exception ex) {
                    edit.remove(e.getKey());
                }
            }
        }
        edit.commit();
    }

    private static void stamp(Context context, int id, long at, String result) {
        SharedPreferences prefs = prefs(context);
        // An empty log yields no entries, rather than the single empty string that split would
        // give. Keeping the newest 11 old entries plus the new one caps the log at 12: with 15
        // stored, from = 4, so entries 4 to 14 survive.
        String[] old = prefs.getString(POSTED, "").isEmpty() ? new String[0] : prefs.getString(POSTED, "").split(";");
        StringBuilder kept = new StringBuilder();
        int from = Math.max(0, old.length - 11);
        for (int i = from; i < old.length; i++) {
            kept.append(old[i]).append(';');
        }
        kept.append(id).append(',').append(at).append(',').append(System.currentTimeMillis() / 1000).append(',').append(result);
        prefs.edit().putString(POSTED, kept.toString()).commit();
    }

    /**
     * Hands the log out once: it is returned, or an empty string if nothing was stamped, and then
     * removed.
     */
    public static String takePosted(Context context) {
        SharedPreferences prefs = prefs(context);
        String had = prefs.getString(POSTED, "");
        if (!had.isEmpty()) {
            prefs.edit().remove(POSTED).apply();
        }
        return had;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast that carries an action is a system event. The boot, quick-boot and
        // package-replaced actions restore saved alarms, and any other action is ignored.
        if (action != null) {
            if (Intent.ACTION_BOOT_COMPLETED.equals(action) || Intent.ACTION_MY_PACKAGE_REPLACED.equals(action) || "android.intent.action.QUICKBOOT_POWERON".equals(action) || "com.htc.intent.action.QUICKBOOT_POWERON".equals(action)) {
                restoreAll(context);
                return;
            }
            return;
        }
        // Missing extras default to id 1 and at 0. The saved entry is forgotten first, so a fired
        // reminder is never re-armed after a reboot, even if posting is skipped below.
        int id = intent.getIntExtra(EXTRA_ID, 1);
        long at = intent.getLongExtra(EXTRA_AT, 0);
        forget(context, id);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (!nm.areNotificationsEnabled()) {
            stamp(context, id, at, "off");
            return;
        }
        String chanName = intent.getStringExtra(EXTRA_CHANNEL_NAME);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSupport.prepare();
            // A null or empty channel name becomes Reminders. Creating an existing channel again
            // does not reset the importance the user chose, and the check below relies on that.
            NotificationChannel chan = ReminderNotifications.createReminderChannel((chanName == null || chanName.isEmpty()) ? "Reminders" : chanName);
            nm.createNotificationChannel(chan);
            // A channel the user switched off counts as notifications being off.
            NotificationChannel current = NotificationChannels.findReminders(nm);
            if (current != null && current.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                stamp(context, id, at, "off");
                return;
            }
        }
        Notification.Builder b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? ReminderNotifications.createReminderBuilder(context) : new Notification.Builder(context);
        b.setSmallIcon(ResourceIds.drawable.m2_notify).setContentTitle(intent.getStringExtra(EXTRA_TITLE)).setContentText(intent.getStringExtra(EXTRA_BODY)).setStyle(new Notification.BigTextStyle().bigText(intent.getStringExtra(EXTRA_BODY))).setAutoCancel(true);
        // A tap opens the launch activity with the id and a random hex token as extras. The token
        // is also saved under tok_<id> in the open-prefs file, replacing any older one, and the
        // same id serves as the request code of the tap PendingIntent. Without a launch intent,
        // the notification has no tap action.
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open != null) {
            open.putExtra(EXTRA_OPENED, id);
            String tok = Long.toHexString(new SecureRandom().nextLong());
            context.getSharedPreferences(OPEN_PREFS, Context.MODE_PRIVATE).edit().putString("tok_" + id, tok).apply();
            open.putExtra(EXTRA_TOKEN, tok);
        }
        PendingIntent tap = open == null ? null : PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (tap != null) {
            b.setContentIntent(tap);
        }
        try {
            // A RuntimeException from build or notify is logged and stamped as error, so it does
            // not escape the receiver.
            nm.notify(id, b.build());
            stamp(context, id, at, "ok");
        } catch (RuntimeException e) {
            Log.w(TAG, "notify: " + e);
            stamp(context, id, at, "error");
        }
    }
}
