/*
 * Evaluator that performs one Unity Ads operation, chosen by the opcode fixed at construction, and
 * reads its arguments from the call list. The operations read identifiers, listeners and options
 * from Unity objects, wrap or install the current WebViewApp, and map name strings to
 * WebViewEventCategory or WebRequestEvent values. The owner is only null-checked, except in opcode
 * 5, which passes it into the WebViewAppProxy.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.request.WebRequestEvent;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.WebViewEventCategory;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;

public final class UnityCallHandler implements Evaluator {
    /**
     * Selects the branch in handle. Values 0 through 16 have their own cases, and any other value
     * takes the default branch.
     */
    public final int opcode;
    public final UnitySdkBridge owner;

    public UnityCallHandler(UnitySdkBridge owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    /**
     * Used only by opcode 8; returns the listener currently registered with UnityAds.
     */
    private final Object getUnityListener(ArrayList list, AdAdapterHelper helper) {
        this.owner.getClass();
        return UnityAds.getListener();
    }

    @Override
    public final Object handle(ArrayList list, AdAdapterHelper helper) {
        switch (this.opcode) {
            // Opcodes 0 and 7 both return the game id from ClientProperties.
            case 0:
                this.owner.getClass();
                return ClientProperties.getGameId();
            case 1:
                // Opcodes that take arguments read list element 0 and cast it, so a missing
                // element or a wrong type throws.
                Object arg = list.get(0);
                this.owner.getClass();
                return ((DiagnosticEventRequestOuterClass.DiagnosticEvent) arg).getPlacementId();
            case 2:
                this.owner.getClass();
                return WebViewApp.getCurrentApp();
            case 3:
                Object arg2 = list.get(0);
                this.owner.getClass();
                return ((DiagnosticEventRequestOuterClass.DiagnosticEvent) arg2).getStringTagsMap();
            case 4:
                Object arg3 = list.get(0);
                this.owner.getClass();
                // The tracking token is returned as a byte array rather than as the token object.
                return ((AdObject) arg3).getTrackingToken().toByteArray();
            case 5:
                Object arg4 = list.get(0);
                UnitySdkBridge owner = this.owner;
                owner.getClass();
                // Wraps the given WebViewApp in a proxy bound to the owner and the helper; opcode
                // 6 installs such a proxy as the current app.
                return new WebViewAppProxy(owner, (WebViewApp) arg4, helper);
            case 6:
                Object arg5 = list.get(0);
                this.owner.getClass();
                // The cast requires a WebViewAppProxy, so only an instance of that type, such as
                // one made by opcode 5, can be installed.
                WebViewApp.setCurrentApp((WebViewAppProxy) arg5);
                return null;
            case 7:
                this.owner.getClass();
                return ClientProperties.getGameId();
            case 8:
                return getUnityListener(list, helper);
            case 9:
                final String key = (String) list.get(0);
                this.owner.getClass();
                int hash = key.hashCode();
                WebViewEventCategory category = null;
                // The hash is checked first and equals confirms the name. An unknown name, or a
                // different name that shares a hash, returns null.
                switch (hash) {
                    case -1810696374:
                        if (key.equals(StringFog.decrypt("", ""))) {
                            category = WebViewEventCategory.LIFECYCLE;
                        }
                        break;
                    case -1166291365:
                        if (key.equals(StringFog.decrypt("", ""))) {
                            category = WebViewEventCategory.STORAGE;
                        }
                        break;
                    case -276710660:
                        if (key.equals(StringFog.decrypt("", ""))) {
                            category = WebViewEventCategory.VIDEOPLAYER;
                        }
                        break;
                    case -54373961:
                        if (key.equals(StringFog.decrypt("", ""))) {
                            category = WebViewEventCategory.CONNECTIVITY;
                        }
                        break;
                    case 63879010:
                        if (key.equals(StringFog.decrypt("", ""))) {
                            category = WebViewEventCategory.CACHE;
                        }
                        break;
                    case 1167718561:
                        if (key.equals(StringFog.decrypt("", ""))) {
                            category = WebViewEventCategory.BROADCAST;
                        }
                        break;
                    case 1813675631:
                        if (key.equals(StringFog.decrypt("", ""))) {
                            category = WebViewEventCategory.REQUEST;
                        }
                        break;
                    case 1815350732:
                        if (key.equals(StringFog.decrypt("", ""))) {
                            category = WebViewEventCategory.RESOLVE;
                        }
                        break;
                    case 1926303783:
                        if (key.equals(StringFog.decrypt("", ""))) {
                            category = WebViewEventCategory.ADUNIT;
                        }
                        break;
                }
                return category;
            case 10:
                Object arg7 = list.get(0);
                this.owner.getClass();
                // Opcodes 10 and 11 read the listener and the placement id from a BannerView; the
                // default branch sets the listener instead.
                return ((BannerView) arg7).getListener();
            case 11:
                Object arg8 = list.get(0);
                this.owner.getClass();
                return ((BannerView) arg8).getPlacementId();
            case 12:
                final String key2 = (String) list.get(0);
                this.owner.getClass();
                int hashCode = key2.hashCode();
                // Only two names map: one to FAILED and one to COMPLETE, each matched by hash and
                // then by equals. Every other name returns null.
                return hashCode != 183181625 ? (hashCode == 2066319421 && key2.equals(StringFog.decrypt("", ""))) ? WebRequestEvent.FAILED : null : key2.equals(StringFog.decrypt("", "")) ? WebRequestEvent.COMPLETE : null;
            case 13:
                Object arg10 = list.get(0);
                this.owner.getClass();
                return ((UnityAdsLoadOptions) arg10).getData();
            case 14:
                Object arg11 = list.get(0);
                this.owner.getClass();
                return ((AdObject) arg11).getLoadOptions();
            case 15:
                Object arg12 = list.get(0);
                this.owner.getClass();
                return ((AdObject) arg12).getPlacementId();
            case 16:
                Object arg13 = list.get(0);
                this.owner.getClass();
                return ((AdObject) arg13).getOpportunityId();
            default:
                // Expects a BannerView at index 0 and a BannerView.IListener at index 1, sets that
                // listener and returns null.
                Object arg14 = list.get(0);
                BannerView.IListener iListener = (BannerView.IListener) list.get(1);
                this.owner.getClass();
                ((BannerView) arg14).setListener(iListener);
                return null;
        }
    }
}
