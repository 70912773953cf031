/*
 * Adapter that reports the Yandex Mobile Ads library version and maps one class name to the
 * YandexAds class, handing every other lookup to AdapterBase.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.YandexAds;

public final class YandexAdsAdapter extends AdapterBase {
    public static final String LIBRARY_NAME = StringFog.decrypt("", "");

    @Override
    public final String getLibraryVersion() {
        return YandexAds.getLibraryVersion();
    }

    public YandexAdsAdapter(String adNetworkName) {
        super(adNetworkName);
    }

    @Override
    public final Class findSdkClass(String className) {
        // The hash switch narrows the candidates and the equals check confirms the exact name, so
        // a string with a colliding hash still falls through to the superclass lookup.
        switch (className.hashCode()) {
            case 1400209119:
                if (className.equals(LIBRARY_NAME)) {
                    return YandexAds.class;
                }
                break;
        }
        return super.findSdkClass(className);
    }
}
