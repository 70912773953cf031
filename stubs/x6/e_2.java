/*
 * Stand-in for Play Core's review info request: the Play Store answers with its review screen for
 * the package. The stand-in always shows it.
 */
package x6;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class e_2 implements Runnable {
    private final g_2 service;
    private final TaskCompletionSource<b_2> source;

    @SuppressWarnings("unchecked")
    public e_2(g_2 service, TaskCompletionSource<?> source, TaskCompletionSource<?> tracker) {
        this.service = service;
        this.source = (TaskCompletionSource<b_2>) source;
    }

    @Override
    public void run() {
        Intent screen = new Intent("com.google.android.finsky.REVIEW").setPackage("com.android.vending")
                .putExtra("package", service.b);
        source.c(new d_2(PendingIntent.getActivity(service.context, 0, screen, PendingIntent.FLAG_IMMUTABLE), false));
    }
}
