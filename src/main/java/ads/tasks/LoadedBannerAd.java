/*
 * Banner ad info for a loaded ad. Twelve constructor arguments go to BaseAdInfo, while the
 * handler, assets, ad value and expiry flag are stored here. Each BannerAdInfo method returns its
 * stored field unchanged, so unlike BannerAd, isExpired and getAdValue reflect what the
 * constructor received.
 */
package ads.tasks;

import adbase.AdValue;
import adbase.BaseAdInfo;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class LoadedBannerAd extends BaseAdInfo implements BannerAdInfo {

    public final AdHandler callback;
    public final List assets;
    /**
     * Stored as passed, so getAdValue returns null whenever the constructor was given null.
     */
    public final AdValue adValue;
    public final boolean expired;

    public LoadedBannerAd(
            String str,
            LinkedHashSet linkedHashSet,
            String str2,
            LinkedHashMap linkedHashMap,
            Bundle bundle,
            HashSet hashSet,
            HashSet hashSet2,
            Map map,
            String str3,
            String str4,
            long j10,
            AdHandler callback,
            List assets,
            AdValue adValue,
            boolean expired,
            boolean z10) {
        // z10 goes to the base class, while expired is kept here. Swapping the two arguments would
        // change expiry.
        super(str, linkedHashSet, str2, linkedHashMap, bundle, hashSet, hashSet2, map, str3, str4, j10, z10);
        this.callback = callback;
        this.assets = assets;
        this.adValue = adValue;
        this.expired = expired;
    }

    @Override // ads.tasks.BannerAdInfo
    public final List getAssets() {
        return this.assets;
    }

    @Override // ads.tasks.BannerAdInfo
    public final AdValue getAdValue() {
        return this.adValue;
    }

    @Override // ads.tasks.BannerAdInfo
    public final AdHandler getCallback() {
        return this.callback;
    }

    @Override // ads.tasks.BannerAdInfo
    public final boolean isExpired() {
        // The field is final, so an ad built with expired false keeps reporting false for its
        // whole lifetime.
        return this.expired;
    }
}
