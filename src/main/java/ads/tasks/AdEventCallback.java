/*
 * Extends AdCallback with one setter that takes a Banner$loadAd$1$1$onAdLoaded$1 as the event
 * callback.
 */
package ads.tasks;

import adbase.AdCallback;

import com.poingstudios.godot.admob.ads.adformats.Banner$loadAd$1$1$onAdLoaded$1;

public interface AdEventCallback extends AdCallback {
    void setAdEventCallback(Banner$loadAd$1$1$onAdLoaded$1 adEventCallback);
}
