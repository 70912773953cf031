/*
 * Maps fixed name strings to the mobile ads SDK classes and the ads.* wrapper types, and reports a
 * plugin version string and a set of AdInfoProvider instances to the AdLoader base. Every key and
 * name is a constant computed by StringFog.decrypt when the class is initialized, so callers must
 * pass exactly those strings to get a match. getListenerMap builds a fresh provider map on each
 * call. resolveClassByName is a two-step lookup: a hashCode switch with an equals check turns the
 * name into an index, and a second switch turns that index into a Class.
 */
package app.mediation;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import ads.banners.NativeAdListener;
import ads.banners.NativeAdLoader;
import ads.events.AdEventTracker;
import ads.interstitials.InterstitialAdListener;
import ads.interstitials.InterstitialAdLoader;
import ads.loading.AdLoadListener;
import ads.loading.AdShowListener;
import ads.rewards.RewardedAdCallback;
import ads.rewards.RewardedAdListener;
import ads.tasks.AdEventCallback;
import ads.tasks.AdRequestCallback;
import ads.tasks.AdRewardListener;
import ads.tasks.BannerAdListener;
import ads.tasks.LoadedBannerAd;
import ads.tasks2.AdMetaInfo;
import ads.tasks2.AdTaskConfig;
import ads.tasks2.AdTaskResult;
import ads.tasks2.AdTaskStatus;

public final class AdMobDelegateRegistry extends AdLoader {
    /**
     * Each PROVIDER_KEY_n is a map key in getListenerMap and is paired there with an
     * AdInfoProvider whose index is the same n.
     */
    public static final String PROVIDER_KEY_8 = StringFog.decrypt("", "");

    public static final String PROVIDER_KEY_7 = StringFog.decrypt("", "");

    public static final String PROVIDER_KEY_6 = StringFog.decrypt("", "");

    public static final String PROVIDER_KEY_5 = StringFog.decrypt("", "");
    public static final String PROVIDER_KEY_4 = StringFog.decrypt("",
            "");
    public static final String PROVIDER_KEY_3 = StringFog.decrypt("",
            "");
    public static final String PROVIDER_KEY_2 = StringFog.decrypt("", "");
    public static final String PROVIDER_KEY_1 = StringFog.decrypt("", "");
    public static final String PROVIDER_KEY_0 = StringFog.decrypt("",
            "");
    public static final String PROVIDER_KEY_11 = StringFog.decrypt("", "");
    public static final String PROVIDER_KEY_10 = StringFog.decrypt("", "");
    public static final String PROVIDER_KEY_9 = StringFog.decrypt("", "");
    /**
     * The *_NAME constants are the only names resolveClassByName accepts. AD_ACTIVITY_NAME and
     * AD_ACTIVITY_ALT_NAME both resolve to AdActivity, and AD_REWARD_LISTENER_NAME and
     * AD_REWARD_LISTENER_ALT_NAME both resolve to AdRewardListener.
     */
    public static final String AD_ACTIVITY_NAME = StringFog.decrypt("", "");
    public static final String AD_LOAD_LISTENER_NAME = StringFog.decrypt("", "");
    public static final String AD_SHOW_LISTENER_NAME = StringFog.decrypt("", "");
    public static final String AD_ACTIVITY_ALT_NAME = StringFog.decrypt("",
            "");
    public static final String MOBILE_ADS_NAME = StringFog.decrypt("", "");
    public static final String AD_REQUEST_CALLBACK_NAME = StringFog.decrypt("", "");
    public static final String AD_REWARD_LISTENER_NAME = StringFog.decrypt("", "");
    public static final String AD_REWARD_LISTENER_ALT_NAME = StringFog.decrypt("",
            "");
    public static final String AD_EVENT_CALLBACK_NAME = StringFog.decrypt("", "");
    public static final String BANNER_AD_LISTENER_NAME = StringFog.decrypt("", "");

    public static final String LOADED_BANNER_AD_NAME = StringFog.decrypt("", "");

    public static final String AD_META_INFO_NAME = StringFog.decrypt("", "");

    public static final String AD_TASK_RESULT_NAME = StringFog.decrypt("", "");

    public static final String AD_TASK_STATUS_NAME = StringFog.decrypt("", "");

    static {
        // Runs in textual order with the field initializers, after AD_TASK_STATUS_NAME and before
        // AD_TASK_CONFIG_NAME, and its return value is not kept.
        StringFog.decrypt("", "");
    }

    public static final String AD_TASK_CONFIG_NAME = StringFog.decrypt("", "");

    public static final String AD_EVENT_TRACKER_NAME = StringFog.decrypt("", "");
    public static final String NATIVE_AD_LOADER_NAME = StringFog.decrypt("", "");
    public static final String NATIVE_AD_LISTENER_NAME = StringFog.decrypt("", "");
    public static final String PLUGIN_ADS_CLASS_NAME = StringFog.decrypt("", "");
    public static final String REWARDED_AD_CALLBACK_NAME = StringFog.decrypt("", "");

    public static final String REWARDED_AD_LISTENER_NAME = StringFog.decrypt("", "");


    public static final String INTERSTITIAL_AD_LOADER_NAME = StringFog.decrypt("", "");


    public static final String INTERSTITIAL_AD_LISTENER_NAME = StringFog.decrypt("", "");



    @Override
    public final String getSdkVersion() {
        // The SDK is queried, but its result is only dereferenced by getClass(), which throws
        // NullPointerException if getVersion returns null. Callers get the literal below, not the
        // SDK's own version.
        MobileAds.getVersion().getClass();
        return "1.4.0";
    }



    /**
     * Returns a new HashMap of twelve entries on every call, so changes a caller makes to it never
     * reach later calls. Entries go in as 8 down to 0, then 11, 10 and 9. HashMap keeps the last
     * put for a key, so if two constants were equal strings, only the provider put later would
     * remain.
     */
    @Override
    public final HashMap getListenerMap() {
        HashMap providers = new HashMap();
        providers.put(PROVIDER_KEY_8, new AdInfoProvider(this, 8));
        providers.put(PROVIDER_KEY_7, new AdInfoProvider(this, 7));
        providers.put(PROVIDER_KEY_6, new AdInfoProvider(this, 6));
        providers.put(PROVIDER_KEY_5, new AdInfoProvider(this, 5));
        providers.put(PROVIDER_KEY_4, new AdInfoProvider(this, 4));
        providers.put(PROVIDER_KEY_3, new AdInfoProvider(this, 3));
        providers.put(PROVIDER_KEY_2, new AdInfoProvider(this, 2));
        providers.put(PROVIDER_KEY_1, new AdInfoProvider(this, 1));
        providers.put(PROVIDER_KEY_0, new AdInfoProvider(this, 0));
        providers.put(PROVIDER_KEY_11, new AdInfoProvider(this, 11));
        providers.put(PROVIDER_KEY_10, new AdInfoProvider(this, 10));
        providers.put(PROVIDER_KEY_9, new AdInfoProvider(this, 9));
        return providers;
    }



    /**
     * Returns the class for one of the 23 name constants, or null for any other string. A null
     * className throws NullPointerException at hashCode.
     */
    @Override
    public final Class resolveClassByName(String className) {
        // 65535 is the no-match marker: it matches no case in the second switch and falls to
        // default, which returns null.
        char c = 65535;
        // Each case label is the String.hashCode of one constant, and the equals check rejects
        // other strings that share that hash. Changing a constant without changing its label makes
        // that name unreachable.
        switch (className.hashCode()) {
            case -2082809970:
                if (className.equals(REWARDED_AD_LISTENER_NAME)) {
                    c = 20;
                    break;
                }
                break;
            case -1959585521:
                if (className.equals(AD_ACTIVITY_ALT_NAME)) {
                    c = 1;
                    break;
                }
                break;
            case -1836618638:
                if (className.equals(AD_ACTIVITY_NAME)) {
                    c = 0;
                    break;
                }
                break;
            case -1791176561:
                if (className.equals(AD_EVENT_CALLBACK_NAME)) {
                    c = 8;
                    break;
                }
                break;
            case -1666698098:
                if (className.equals(MOBILE_ADS_NAME)) {
                    c = 2;
                    break;
                }
                break;
            case -1620193212:
                if (className.equals(AD_REWARD_LISTENER_ALT_NAME)) {
                    c = 7;
                    break;
                }
                break;
            case -1394472790:
                if (className.equals(AD_TASK_STATUS_NAME)) {
                    c = 13;
                    break;
                }
                break;
            case -909742738:
                if (className.equals(AD_LOAD_LISTENER_NAME)) {
                    c = 3;
                    break;
                }
                break;
            case -796191954:
                if (className.equals(AD_META_INFO_NAME)) {
                    c = 11;
                    break;
                }
                break;
            case -609786639:
                if (className.equals(REWARDED_AD_CALLBACK_NAME)) {
                    c = 19;
                    break;
                }
                break;
            case -572702516:
                if (className.equals(AD_TASK_RESULT_NAME)) {
                    c = 12;
                    break;
                }
                break;
            case -561136464:
                if (className.equals(BANNER_AD_LISTENER_NAME)) {
                    c = 9;
                    break;
                }
                break;
            case -543102915:
                if (className.equals(INTERSTITIAL_AD_LOADER_NAME)) {
                    c = 21;
                    break;
                }
                break;
            case -289968976:
                if (className.equals(NATIVE_AD_LISTENER_NAME)) {
                    c = 17;
                    break;
                }
                break;
            case -284636416:
                if (className.equals(LOADED_BANNER_AD_NAME)) {
                    c = 10;
                    break;
                }
                break;
            case -139181519:
                if (className.equals(AD_SHOW_LISTENER_NAME)) {
                    c = 4;
                    break;
                }
                break;
            case 143003586:
                if (className.equals(INTERSTITIAL_AD_LISTENER_NAME)) {
                    c = 22;
                    break;
                }
                break;
            case 320151695:
                if (className.equals(NATIVE_AD_LOADER_NAME)) {
                    c = 16;
                    break;
                }
                break;
            case 474883106:
                if (className.equals(AD_EVENT_TRACKER_NAME)) {
                    c = 15;
                    break;
                }
                break;
            case 761303268:
                if (className.equals(PLUGIN_ADS_CLASS_NAME)) {
                    c = 18;
                    break;
                }
                break;
            case 1334167239:
                if (className.equals(AD_TASK_CONFIG_NAME)) {
                    c = 14;
                    break;
                }
                break;
            case 1955824356:
                if (className.equals(AD_REQUEST_CALLBACK_NAME)) {
                    c = 5;
                    break;
                }
                break;
            case 1955913096:
                if (className.equals(AD_REWARD_LISTENER_NAME)) {
                    c = 6;
                    break;
                }
                break;
        }
        // Turns the match index into a class. For example, AD_META_INFO_NAME hits case -796191954
        // and passes equals, which sets c to 11 and returns AdMetaInfo.class.
        switch (c) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return MobileAds.class;
            case 3:
                return AdLoadListener.class;
            case 4:
                return AdShowListener.class;
            case 5:
                return AdRequestCallback.class;
            case 6:
            case 7:
                return AdRewardListener.class;
            case 8:
                return AdEventCallback.class;
            case 9:
                return BannerAdListener.class;
            case 10:
                return LoadedBannerAd.class;
            case 11:
                return AdMetaInfo.class;
            case 12:
                return AdTaskResult.class;
            case 13:
                return AdTaskStatus.class;
            case 14:
                return AdTaskConfig.class;
            case 15:
                return AdEventTracker.class;
            case 16:
                return NativeAdLoader.class;
            case 17:
                return NativeAdListener.class;
            case 18:
                // The only target written with its fully qualified name rather than imported.
                return com.poingstudios.godot.admob.ads.d_2.class;
            case 19:
                return RewardedAdCallback.class;
            case 20:
                return RewardedAdListener.class;
            case 21:
                return InterstitialAdLoader.class;
            case 22:
                return InterstitialAdListener.class;
            default:
                return null;
        }
    }

    /**
     * The name is passed unchanged to the AdLoader constructor.
     */
    public AdMobDelegateRegistry(String name) {
        super(name);
    }

}
