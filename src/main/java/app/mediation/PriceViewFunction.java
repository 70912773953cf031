package app.mediation;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import coroutine.Continuation2;

import java.util.ArrayList;

/**
 * Returns the price view of a UnifiedNativeAdView taken from argument 0 through AdUtils.argAt.
 */
public final class PriceViewFunction implements Extractor {
    public final AdViewHolder source;

    public PriceViewFunction(AdViewHolder adViewHolder) {
        this.source = adViewHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        // Unlike sibling extractors, the holder null-check runs before the argument is read, so a
        // null holder fails first.
        this.source.getClass();
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) AdUtils.argAt(arrayList, 0, UnifiedNativeAdView.class);
        return unifiedNativeAdView.getPriceView();
    }
}
