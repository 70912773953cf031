/*
 * Defers an M2Services call: mode 0 calls dismissBootCover on an M2Services target, and any other
 * mode requests notification permission for an Activity target.
 */
package tech.garlevik.services;

import android.app.Activity;

public final class ServicesRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public ServicesRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target cast must match the mode, or run throws ClassCastException.
        switch (mode) {
            case 0:
                M2Services.dismissBootCover(((M2Services) target));
                return;
            default:
                M2Services.requestNotificationPermission(((Activity) target));
        }
    }
}
