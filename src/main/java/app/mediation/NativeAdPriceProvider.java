/*
 * Returns the price view of the NativeAdView passed as the first entry of the argument list.
 */
package app.mediation;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import support.Continuation2;

public final class NativeAdPriceProvider implements ArgumentFunction {

    public final RewardHolder adapter;

    public NativeAdPriceProvider(RewardHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object readValue(ArrayList list, Continuation2 continuation) {
        Class cls = NativeAdView.class;
        // This call only forces a NullPointerException when the holder is null, before the
        // argument is read.
        adapter.getClass();
        return ((NativeAdView) MessageBuilder.getArgument(list, 0, cls)).getPriceView();
    }
}
