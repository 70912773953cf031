/*
 * Reads the ad unit id from an AdManagerAdView passed as the first argument and returns it
 * directly as the call's result.
 */
package app.mediation;

import app.callback.Continuation2;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;

public final class AdManagerUnitIdGetter implements ArgumentFunction {
    public final RewardHolder owner;

    public AdManagerUnitIdGetter(RewardHolder rewardHolder) {
        this.owner = rewardHolder;
    }

    @Override
    public final Object call(ArrayList list, Continuation2 c) {
        Class<AdManagerAdView> cls = AdManagerAdView.class;
        // Dereferences owner, so a null owner fails with a NullPointerException before the list is
        // read.
        this.owner.getClass();
        // MessageBuilder.getAt is given index 0 and the expected class; the cast then relies on
        // that element being an AdManagerAdView.
        AdManagerAdView adManagerAdView = (AdManagerAdView) MessageBuilder.getAt(list, 0, cls);
        return adManagerAdView.getAdUnitId();
    }
}
