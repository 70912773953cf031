/*
 * Read-only accessors for a banner ad's assets, value, handler and expiry.
 */
package ads.tasks;

import adbase.AdValue;

import java.util.List;

public interface BannerAdInfo {
    List getAssets();
    AdValue getAdValue();
    AdHandler getCallback();
    boolean isExpired();
}
