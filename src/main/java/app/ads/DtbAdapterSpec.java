/*
 * Describes an ad adapter built around DTBAdRequest. It reports a fixed name and placement, and
 * each call to createInstance builds a new DtbAdInstance from a fixed string.
 */
package app.ads;

import com.amazon.device.ads.DTBAdRequest;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DtbAdapterSpec extends AdAdapter {
    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getAdClass() {
        return DTBAdRequest.class;
    }

    @Override
    public final String getPlacement() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final MediationBridge createInstance() {
        // A new instance on every call; nothing is cached.
        return new DtbAdInstance(StringFog.decrypt("", ""));
    }
}
