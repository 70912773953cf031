/*
 * Adapter for the Ogury SDK on top of MediationBridge. It reports the SDK version, supplies
 * handler objects keyed by name, and maps class-name strings to the Ogury classes linked into the
 * app. The name constants are set once in the static initializer and shared with findClass.
 * getHandlerMap makes new handler instances on each call, and both are bound to this adapter.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;

public final class OguryAdapter extends MediationBridge {
    /**
     * Key and class-name strings are fixed when the class loads, and findClass compares incoming
     * names against the name fields.
     */
    public static final String interstitialAdapterKey;
    public static final String oguryAdapterKey;
    public static final String interstitialActivityNameA;
    public static final String interstitialActivityName;
    public static final String oguryClassName;
    public static final String oguryInterstitialAdName;
    public static final String oguryInterstitialListenerName;
    public static final String oguryRewardedAdName;
    public static final String oguryRewardedListenerName;
    public static final String oguryRewardName;

    static {
        interstitialAdapterKey = StringFog.decrypt("", "");
        oguryAdapterKey = StringFog.decrypt("", "");
        interstitialActivityNameA = StringFog.decrypt("", "");
        interstitialActivityName = StringFog.decrypt("", "");
        oguryClassName = StringFog.decrypt("", "");
        oguryInterstitialAdName = StringFog.decrypt("", "");
        oguryInterstitialListenerName = StringFog.decrypt("", "");
        oguryRewardedAdName = StringFog.decrypt("", "");
        oguryRewardedListenerName = StringFog.decrypt("", "");
        oguryRewardName = StringFog.decrypt("", "");
    }

    public OguryAdapter(String adapterName) {
        super(adapterName);
    }

    @Override
    public final String queryVersion() {
        // Any Throwable yields null instead of propagating, including a linkage error raised by
        // the SDK call.
        try {
            return Ogury.getSdkVersion();
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap getHandlerMap() {
        // A new map and new handler objects are created on each call, and the interstitial and
        // general handlers sit under separate keys.
        HashMap handlerMap = new HashMap();
        OguryInterstitialAdapter interstitialAdapter = new OguryInterstitialAdapter(this);
        handlerMap.put(interstitialAdapterKey, interstitialAdapter);
        OguryGeneralAdapter oguryAdapter = new OguryGeneralAdapter(this);
        handlerMap.put(oguryAdapterKey, oguryAdapter);
        return handlerMap;
    }

    @Override
    public final Class findClass(String className) {
        // className must be non-null because hashCode is called on it. The hash picks a case and
        // equals confirms the match, so a different name that shares a hash still falls through.
        // Any name that does not match returns null.
        switch (className.hashCode()) {
            case -1704786309:
                if (className.equals(interstitialActivityName)) {
                    return InterstitialActivity.class;
                }
                break;
            // This name also resolves to InterstitialActivity, so two name strings map to the same
            // class.
            case 1866202823:
                if (className.equals(interstitialActivityNameA)) {
                    return InterstitialActivity.class;
                }
                break;
            case 76142724:
                if (className.equals(oguryClassName)) {
                    return Ogury.class;
                }
                break;
            case 1789379091:
                if (className.equals(oguryInterstitialAdName)) {
                    return OguryInterstitialAd.class;
                }
                break;
            case 82913255:
                if (className.equals(oguryInterstitialListenerName)) {
                    return OguryInterstitialAdListener.class;
                }
                break;
            case 1169123445:
                if (className.equals(oguryRewardedAdName)) {
                    return OguryRewardedAd.class;
                }
                break;
            case 186993737:
                if (className.equals(oguryRewardedListenerName)) {
                    return OguryRewardedAdListener.class;
                }
                break;
            case -734879533:
                if (className.equals(oguryRewardName)) {
                    return OguryReward.class;
                }
                break;
        }
        return null;
    }
}
