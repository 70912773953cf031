/*
 * Runnable that hands its service and activity to M2Services.updateImmediateCheck for mode 0, or
 * to requestReviewFlow for any other mode, so either step can be posted to run later.
 */
package tech.garlevik.services;

import android.app.Activity;

public final class ServiceRunnable implements Runnable {
    // Selects which M2Services call run performs.
    public final int mode;
    public final Activity activity;
    public final M2Services service;

    public ServiceRunnable(M2Services service, Activity activity, int mode) {
        this.mode = mode;
        this.service = service;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                M2Services.updateImmediateCheck(this.service, this.activity);
                return;
            default:
                M2Services.requestReviewFlow(this.service, this.activity);
                return;
        }
    }
}
