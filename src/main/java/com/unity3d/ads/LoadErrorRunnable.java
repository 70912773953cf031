/*
 * Defers a load-failure report for one of two ad formats: `run()` passes the stored listener and
 * throwable to the interstitial helper when the kind is 0 and to the rewarded helper for any other
 * kind.
 */
package com.unity3d.ads;

public final class LoadErrorRunnable implements Runnable {
    public final int $kind;
    public final LoadListener listener;
    public final Throwable thr;

    public LoadErrorRunnable(LoadListener loadListener, Throwable throwable, int kind) {
        this.$kind = kind;
        this.listener = loadListener;
        this.thr = throwable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$kind) {
            case 0:
                InterstitialAd$Companion$load$1.a(this.listener, this.thr);
                return;
            default:
                RewardedAd$Companion$load$1.a(this.listener, this.thr);
                return;
        }
    }
}
