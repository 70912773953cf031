/*
 * Attaches the InterstitialAdListener at list index 1 to the InterstitialAd at index 0 and always
 * returns null.
 */
package app.mediation;

import app.callback.Continuation2;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public final class InterstitialListenerSetter implements ArgumentFunction {
    public final InterstitialHolder owner;

    public InterstitialListenerSetter(InterstitialHolder holder) {
        this.owner = holder;
    }

    @Override
    public final Object call(ArrayList list, Continuation2 c) {
        InterstitialAd interstitialAd = (InterstitialAd) list.get(0);
        // Both casts run before owner is dereferenced, so wrong argument types fail with a
        // ClassCastException first.
        InterstitialAdListener interstitialAdListener = (InterstitialAdListener) list.get(1);
        this.owner.getClass();
        interstitialAd.setAdListener(interstitialAdListener);
        return null;
    }
}
