/*
 * Bundles an activity and an intent so one of two M2Services calls can run later as a Runnable.
 * Mode 0 runs showBoardUi and any other mode runs startGamesActivity, each with the stored pair.
 */
package tech.garlevik.services;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentRunnable implements Runnable {
    // Selects which M2Services call run performs.
    public final int mode;
    public final Activity activity;
    public final Intent intent;

    public ActivityIntentRunnable(Activity activity, Intent intent, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                M2Services.showBoardUi(this.activity, this.intent);
                return;
            default:
                M2Services.startGamesActivity(this.activity, this.intent);
                return;
        }
    }
}
