/*
 * Banner ad info that passes eleven constructor arguments to BaseBannerAd and keeps only the asset
 * list itself. Apart from getAssets, its BannerAdInfo methods return fixed values: no ad value, no
 * callback, and never expired.
 */
package ads.tasks;

import adbase.AdValue;

import adformat.BaseBannerAd;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class BannerAd extends BaseBannerAd implements BannerAdInfo {

    public final List assets;

    public BannerAd(String str, String str2, LinkedHashSet linkedHashSet, String str3, LinkedHashMap linkedHashMap, Bundle bundle, HashSet hashSet, HashSet hashSet2, LinkedHashMap linkedHashMap2, String str4, String str5, List list) {
        super(str, str2, linkedHashSet, str3, linkedHashMap, bundle, hashSet, hashSet2, linkedHashMap2, str4, str5);
        // The caller's list is kept by reference, so later changes to it show through getAssets.
        this.assets = list;
    }

    @Override // ads.tasks.BannerAdInfo
    public final List getAssets() {
        return this.assets;
    }

    @Override // ads.tasks.BannerAdInfo
    public final AdValue getAdValue() {
        return null;
    }

    @Override // ads.tasks.BannerAdInfo
    public final AdHandler getCallback() {
        return null;
    }

    @Override // ads.tasks.BannerAdInfo
    public final boolean isExpired() {
        return false;
    }
}
