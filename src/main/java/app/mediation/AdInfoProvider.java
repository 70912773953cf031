/*
 * Dispatches one argument-function entry point to one of twelve ad lookups, chosen by the selector
 * fixed at construction. Each case reads list position 0 through MessageBuilder.argAt with the
 * expected ad class. Depending on the case, it returns a response-info object, a nullable value, a
 * Bundle, a banner or native ad, or native info or details. The continuation argument is not read,
 * so every case completes synchronously. Selectors 0–2 cover fullscreen, reward and open ads, 3–6
 * pair fullscreen and reward ads with a value and a Bundle, and 7–11 handle banner and native
 * objects.
 */
package app.mediation;

import dramerex.d62;
import dramerex.el;
import dramerex.oo;
import dramerex.v3_2;
import dramerex.yu;

import android.os.Bundle;

import java.util.ArrayList;

import bannerads.BannerAdHandle;
import bannerads.BannerAdSource;
import fullscreenads.FullscreenAd;
import nativeads.NativeAdHandle;
import nativeads.NativeAdSource;
import openads.OpenAd;
import rewardads.RewardAd;
import support.Continuation2;

public final class AdInfoProvider implements ArgumentFunction {
    /**
     * Picks the branch in apply, so a given instance always answers the same lookup.
     */
    public final int selector;
    /**
     * Only used through getClass() before each lookup, which throws NullPointerException when the
     * registry is null.
     */
    public final AdMobDelegateRegistry owner;

    public AdInfoProvider(AdMobDelegateRegistry adMobDelegateRegistry, int i) {
        this.selector = i;
        this.owner = adMobDelegateRegistry;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        // Any value outside 0–10, negatives included, lands in the default native-details branch.
        switch (this.selector) {
            case 0:
                this.owner.getClass();
                // Cases 0–2 differ only in the class argAt checks position 0 against before the
                // cast.
                return ((yu) (FullscreenAd) MessageBuilder.argAt(arrayList, 0, FullscreenAd.class)).getResponseInfo();
            case 1:
                this.owner.getClass();
                return ((yu) (RewardAd) MessageBuilder.argAt(arrayList, 0, RewardAd.class)).getResponseInfo();
            case 2:
                this.owner.getClass();
                return ((yu) (OpenAd) MessageBuilder.argAt(arrayList, 0, OpenAd.class)).getResponseInfo();
            case 3:
                this.owner.getClass();
                Object obj = ((oo) (FullscreenAd) MessageBuilder.argAt(arrayList, 0, FullscreenAd.class)).b.b().k0;
                // A null value is replaced by d62.b rather than being returned as null.
                if (obj == null) {
                    return d62.b;
                }
                return obj;
            case 4:
                this.owner.getClass();
                v3_2 delegate = ((oo) (FullscreenAd) MessageBuilder.argAt(arrayList, 0, FullscreenAd.class)).b.q;
                // The Bundle comes from the delegate's getValue, called with the delegate itself
                // and v3_2.b[0]; if it is absent, a fresh empty Bundle is returned, so this case
                // never yields null.
                Bundle bundle = (Bundle) delegate.a.getValue(delegate, v3_2.b[0]);
                if (bundle != null) {
                    return bundle;
                }
                return new Bundle();
            case 5:
                this.owner.getClass();
                // Cases 5 and 6 repeat cases 3 and 4 for a reward ad in place of a fullscreen ad.
                Object obj2 = ((oo) (RewardAd) MessageBuilder.argAt(arrayList, 0, RewardAd.class)).b.b().k0;
                if (obj2 == null) {
                    return d62.b;
                }
                return obj2;
            case 6:
                this.owner.getClass();
                v3_2 delegate2 = ((oo) (RewardAd) MessageBuilder.argAt(arrayList, 0, RewardAd.class)).b.q;
                Bundle bundle2 = (Bundle) delegate2.a.getValue(delegate2, v3_2.b[0]);
                if (bundle2 != null) {
                    return bundle2;
                }
                return new Bundle();
            case 7:
                this.owner.getClass();
                // The banner handle is cast to el, and the result of l() on its b() value is
                // returned.
                return ((el) (BannerAdHandle) MessageBuilder.argAt(arrayList, 0, BannerAdHandle.class)).b().l();
            case 8:
                this.owner.getClass();
                return ((BannerAdSource) MessageBuilder.argAt(arrayList, 0, BannerAdSource.class)).getBannerAd();
            case 9:
                this.owner.getClass();
                return ((NativeAdSource) MessageBuilder.argAt(arrayList, 0, NativeAdSource.class)).getNativeAd();
            case 10:
                this.owner.getClass();
                return ((NativeAdHandle) MessageBuilder.argAt(arrayList, 0, NativeAdHandle.class)).getInfo();
            default:
                this.owner.getClass();
                return ((NativeAdHandle) MessageBuilder.argAt(arrayList, 0, NativeAdHandle.class)).getDetails();
        }
    }
}
