/*
 * Runnable that gives the stored argument to one of two M2Services steps. Mode 0 treats it as a
 * String for unityLoadDone, and any other mode treats it as a View for removeBootCoverView, so the
 * argument's type must match the mode.
 */
package tech.garlevik.services;

import android.view.View;

public final class ServiceViewRunnable implements Runnable {
    // Selects which M2Services call run performs.
    public final int mode;
    public final Object argument;
    public final M2Services service;

    public ServiceViewRunnable(M2Services service, Object argument, int mode) {
        this.mode = mode;
        this.service = service;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                M2Services.unityLoadDone(this.service, (String) this.argument);
                return;
            default:
                M2Services.removeBootCoverView(this.service, (View) this.argument);
                return;
        }
    }
}
