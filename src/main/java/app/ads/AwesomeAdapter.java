/*
 * Describes the AwesomeAds SDK to the adapter layer. It exposes the SDK's class, takes its name
 * and version strings from StringFog.decrypt, and builds a new SuperAwesomeBridge on each
 * createAdapter call.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdapter extends AdAdapter {

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getVersionName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return AwesomeAds.class;
    }

    @Override
    public final MediationBridge createAdapter() {
        return new SuperAwesomeBridge(StringFog.decrypt("", ""));
    }
}
