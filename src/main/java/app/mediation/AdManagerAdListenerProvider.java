/*
 * Returns the ad listener of the AdManagerAdView passed as the first entry of the argument list.
 */
package app.mediation;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;

import support.Continuation2;

public final class AdManagerAdListenerProvider implements ArgumentFunction {

    public final RewardHolder adapter;

    public AdManagerAdListenerProvider(RewardHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object readValue(ArrayList list, Continuation2 continuation) {
        Class cls = AdManagerAdView.class;
        // This call only forces a NullPointerException when the holder is null, before the
        // argument is read.
        adapter.getClass();
        return ((AdManagerAdView) MessageBuilder.getArgument(list, 0, cls)).getAdListener();
    }
}
