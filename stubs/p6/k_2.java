/*
 * Stand-in for Play Core's update service, which stands for the Play Store: what it reports comes
 * from settings. m2.play_store "false" means no Play Store (no connection). m2.update.availability
 * is the update availability (1 when unset), m2.update.types the allowed types ("flexible",
 * "immediate", comma-separated), m2.update.status the install status (0 when unset). The flexible
 * update screen tells the service its user's answer through the receiver its intent carries; the
 * download starts once the user accepts and finishes after m2.update.download_ms (30000 when unset).
 */
package p6;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.List;

public class k_2 {
    public static final C6.g_2 e = new C6.g_2("AppUpdateService");
    private static final int DOWNLOADING = 2, INSTALLED = 4, DOWNLOADED = 11;
    /** The connection to the Play Store, or null without one. */
    public final q6.m_2 a;
    private final Context context;
    /** The install state listeners, told when a download ends. */
    private final t6.d_2 listeners;
    /** The status of a download this service started, or -1. */
    private int status = -1;

    k_2(Context context, t6.d_2 listeners) {
        this.context = context;
        this.listeners = listeners;
        a = "false".equals(System.getProperty("m2.play_store")) ? null : new q6.m_2();
    }

    /** The update info; fails with -9 (API_NOT_AVAILABLE) without a Play Store. */
    synchronized Z5.h_2<a_2> info() {
        if (a == null) return Tasks.d(new t6.a_2(-9));
        List<String> types = Arrays.asList(System.getProperty("m2.update.types", "").split(","));
        int availability = Integer.getInteger("m2.update.availability", 1);
        boolean any = availability == 2 || availability == 3;
        return Tasks.e(new a_2(availability, status >= 0 ? status : Integer.getInteger("m2.update.status", 0),
                any && types.contains("flexible") ? screen(0) : null,
                any && types.contains("immediate") ? screen(1) : null));
    }

    private PendingIntent screen(int type) {
        Intent intent = new Intent("com.google.android.play.core.UPDATE").setPackage("com.android.vending")
                .putExtra("package", context.getPackageName()).putExtra("type", type == 0 ? "flexible" : "immediate");
        if (type == 0) intent.putExtra("result_receiver", new Answer());
        return PendingIntent.getActivity(context, type, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /** The flexible update screen's answer: the update downloads once its user accepts. */
    private class Answer extends ResultReceiver {
        Answer() {
            super(null);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle data) {
            if (resultCode == Activity.RESULT_OK) download();
        }
    }

    /** Starts a flexible download, unless one was started; it reports DOWNLOADED when done. */
    private synchronized void download() {
        if (status >= 0) return;
        status = DOWNLOADING;
        e.e("download started for %s", new Object[]{context.getPackageName()});
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            synchronized (this) {
                status = DOWNLOADED;
            }
            e.e("download finished for %s", new Object[]{context.getPackageName()});
            listeners.report(new t6.c_2(DOWNLOADED));
        }, Long.getLong("m2.update.download_ms", 30_000L));
    }

    /** Installs a downloaded update; fails with -8 (INSTALL_NOT_ALLOWED) before the download ends. */
    synchronized void complete(String packageName, TaskCompletionSource<Void> source) {
        int current = status >= 0 ? status : Integer.getInteger("m2.update.status", 0);
        if (current != DOWNLOADED) {
            e.e("completeUpdate(%s) refused: nothing downloaded", new Object[]{packageName});
            source.b(new t6.a_2(-8));
            return;
        }
        e.e("installing update of %s", new Object[]{packageName});
        status = INSTALLED;
        source.c(null);
    }
}
