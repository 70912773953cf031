/*
 * Passes the package name of the app chosen in a share chooser to the live M2Services instance, or
 * an empty string when none is reported. When there is no instance, it does nothing.
 */
package tech.garlevik.services;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ShareChosenReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        ComponentName app = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        M2Services service = M2Services.instance;
        if (service != null) {
            service.onShareChosen(app == null ? "" : app.getPackageName());
        }
    }
}
