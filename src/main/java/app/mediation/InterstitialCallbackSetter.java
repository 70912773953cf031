/*
 * Argument-function adapter that installs the callback at list position 1 on the interstitial at
 * position 0 and returns null; the continuation is not read.
 */
package app.mediation;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.ArrayList;

import support.Continuation2;

public final class InterstitialCallbackSetter implements ArgumentFunction {
    public final InterstitialOwner owner;

    public InterstitialCallbackSetter(InterstitialOwner interstitialOwner) {
        this.owner = interstitialOwner;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        // The order is fixed: index 0 must be the interstitial and index 1 its callback, since
        // each is cast directly.
        PresageInterstitial presageInterstitial = (PresageInterstitial) arrayList.get(0);
        PresageInterstitialCallback presageInterstitialCallback = (PresageInterstitialCallback) arrayList.get(1);
        // getClass() only forces a NullPointerException when the owner is null.
        this.owner.getClass();
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        return null;
    }
}
