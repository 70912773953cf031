/*
 * Describes one of several ad SDK integrations, chosen by an integer index. For each index it
 * gives the SDK class used for detection, two names, and a factory for the matching AdSession.
 * Indices 0 and 6 each give way to the next index: when AdRegistry reports index 1 (or 7) present,
 * the class lookup throws ClassNotFoundException and the primary name is null. Indices 2 to 5
 * share one SDK class but build different sessions. Any index outside 0 to 7 maps to the InMobi
 * entry.
 */
package app.mediation;

import com.google.android.gms.ads.MobileAds;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class AdNetworkSpec extends AdListenerRef {
    /**
     * Selects the entry; it is fixed at construction and read by every override, so one instance
     * always describes the same integration.
     */
    public final int index;

    @Override
    public final Class getAdapterClass() throws ClassNotFoundException {
        // A thrown ClassNotFoundException marks the entry as unavailable, and cases 0 and 6 also
        // throw it by hand.
        switch (this.index) {
            case 0:
                // Example: with index 1 registered, new AdNetworkSpec(0) throws here while index 1
                // still returns UnityServices.
                boolean superseded = AdRegistry.isPresent(new AdNetworkSpec(1));
                Class cls = AdUnitActivity.class;
                if (superseded) {
                    throw new ClassNotFoundException();
                }
                return cls;
            case 1:
                return UnityServices.class;
            case 2:
                return IronSourceAdQuality.class;
            case 3:
                return IronSourceAdQuality.class;
            case 4:
                return IronSourceAdQuality.class;
            case 5:
                return IronSourceAdQuality.class;
            case 6:
                // Same rule as case 0: index 6 returns the gms MobileAds class only while index 7,
                // the other MobileAds class, is absent from AdRegistry.
                boolean supersededByNext = AdRegistry.isPresent(new AdNetworkSpec(7));
                Class cls2 = MobileAds.class;
                if (supersededByNext) {
                    throw new ClassNotFoundException();
                }
                return cls2;
            case 7:
                return com.google.android.libraries.ads.mobile.sdk.MobileAds.class;
            default:
                return InMobiSdk.class;
        }
    }

    @Override
    public final String getPrimaryName() {
        switch (this.index) {
            case 0:
                // Returns null under the same condition that makes getAdapterClass throw, so the
                // two methods agree for index 0.
                return AdRegistry.isPresent(new AdNetworkSpec(1)) ? null
                        : StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            case 2:
                return StringFog.decrypt("", "");
            case 3:
                return StringFog.decrypt("", "");
            case 4:
                return StringFog.decrypt("", "");
            case 5:
                return StringFog.decrypt("", "");
            case 6:
                // Mirrors case 0 for the pair 6 and 7.
                return AdRegistry.isPresent(new AdNetworkSpec(7)) ? null
                        : StringFog.decrypt("", "");
            case 7:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final String getSecondaryName() {
        switch (this.index) {
            case 0:
                return StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            case 2:
                return StringFog.decrypt("", "");
            case 3:
                return StringFog.decrypt("", "");
            case 4:
                return StringFog.decrypt("", "");
            case 5:
                return StringFog.decrypt("", "");
            case 6:
                return StringFog.decrypt("", "");
            case 7:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final AdSession createAdapter() {
        // Unlike the two methods above, this makes no AdRegistry check, so cases 0 and 6 still
        // build a session when their successor is present.
        switch (this.index) {
            case 0:
                return new UnityAdUnitSession(StringFog.decrypt("", ""));
            case 1:
                return new LayoutNode(StringFog.decrypt("", ""));
            case 2:
                return new IronSourceSdkSession(StringFog.decrypt("", ""));
            case 3:
                return new IronSourceAdsSession(StringFog.decrypt("", ""));
            case 4:
                return new IronSourceMediationSession(StringFog.decrypt("", ""));
            case 5:
                return new IronSourceLevelPlaySession(StringFog.decrypt("", ""));
            case 6:
                // Probe for an optional class; fall back when it cannot be loaded.
                try {
                    if (AdUtils.class.getName().equals("")) {
                        Class.forName(StringFog.decrypt("", ""));
                    }
                } catch (Throwable e) {
                    // Any Throwable from the probe, not only ClassNotFoundException, selects the
                    // AdViewHolder session.
                    return new AdViewHolder(StringFog.decrypt("", ""));
                }
                // Reached when the probe is skipped or loads without error.
                return new GoogleMobileAdsSession(StringFog.decrypt("", ""));
            case 7:
                return new AdMobDelegateRegistry(StringFog.decrypt("", ""));
            default:
                return new InMobiSession(StringFog.decrypt("", ""));
        }
    }

    @Override
    public String getFallbackName() {
        // Only index 7 has its own fallback name; every other index uses the inherited one.
        if (this.index != 7) {
            return super.getFallbackName();
        }
        return StringFog.decrypt("", "");
    }

    /**
     * Any int is accepted; values outside 0 to 7 take the default branch in every switch.
     */
    public AdNetworkSpec(int i) {
        this.index = i;
    }
}
