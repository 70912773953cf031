/*
 * Fixed single-entry spec for the Ogury reward integration. It detects via the OguryReward class,
 * supplies two names, and builds a u1_2 session. Unlike AdNetworkSpec, it has no index and no
 * fallback rule.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.ad.OguryReward;

public final class OguryRewardSpec extends AdListenerRef {
    @Override
    public final Class getAdapterClass() {
        return OguryReward.class;
    }

    @Override
    public final String getPrimaryName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getSecondaryName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdSession createAdapter() {
        return new u1_2(StringFog.decrypt("", ""));
    }
}
