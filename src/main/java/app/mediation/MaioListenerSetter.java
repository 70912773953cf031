/*
 * Registers the listener given as the first list element through the static
 * MaioAds.setMaioAdsListener, which takes no ad instance, and returns null.
 */
package app.mediation;

import app.callback.Continuation2;

import java.util.ArrayList;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioListenerSetter implements ArgumentFunction {
    public final MaioHolder owner;

    public MaioListenerSetter(MaioHolder holder) {
        this.owner = holder;
    }

    @Override
    public final Object call(ArrayList list, Continuation2 c) {
        MaioAdsListenerInterface maioAdsListenerInterface = (MaioAdsListenerInterface) list.get(0);
        this.owner.getClass();
        // The Continuation2 argument is not used; the call completes synchronously.
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        return null;
    }
}
