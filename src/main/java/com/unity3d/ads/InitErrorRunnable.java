/*
 * Defers an initialization-failure report: `run()` hands the stored listener and throwable to
 * `UnityAds.e` when the kind is 0 and to `UnityAds.d` for any other kind.
 */
package com.unity3d.ads;

public final class InitErrorRunnable implements Runnable {
    public final int $kind;
    public final IUnityAdsInitializationListener listener;
    public final Throwable th;

    public InitErrorRunnable(IUnityAdsInitializationListener iUnityAdsInitializationListener, Throwable throwable, int kind) {
        this.$kind = kind;
        this.listener = iUnityAdsInitializationListener;
        this.th = throwable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0, including negative values, takes the second path.
        switch (this.$kind) {
            case 0:
                UnityAds.e(this.listener, this.th);
                return;
            default:
                UnityAds.d(this.listener, this.th);
                return;
        }
    }
}
