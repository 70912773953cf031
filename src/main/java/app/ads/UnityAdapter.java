/*
 * Unity Ads bridge. It reports the SDK version taken from UnityAds.getVersion, has no command
 * handlers, and resolves four decrypted class-name constants to Unity's ad-unit activity or banner
 * view classes. Other names return null.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.banners.BannerView;

import java.util.HashMap;

public final class UnityAdapter extends MediationBridge {
    public static final String ACTIVITY_NAME_A = StringFog.decrypt("", "");
    public static final String ACTIVITY_NAME_B = StringFog.decrypt("", "");
    public static final String BANNER_NAME_A = StringFog.decrypt("", "");
    public static final String BANNER_NAME_B = StringFog.decrypt("", "");

    public UnityAdapter(String name) {
        super(name);
    }

    @Override
    public final String queryVersion() {
        // The version string is split on a decrypted separator and only its first piece is kept; a
        // version with no separator comes back whole.
        String current = UnityAds.getVersion();
        if (current != null) {
            return current.split(StringFog.decrypt("", ""))[0];
        }
        // A null return leaves MediationBridge.getVersion uncached, so the next call queries
        // again.
        return null;
    }

    @Override
    public final HashMap getHandlerMap() {
        // A new empty map is built on each call, so every command on this bridge goes to the
        // unknown-command path.
        return new HashMap();
    }

    @Override
    public final Class findClass(String str) {
        // The lookup takes two steps: the first switch maps a matching name to an index from 0 to
        // 3, and the second maps that index to a class. The value -1 means no match.
        short s = (short) -1;
        // Each hash case still checks equals, so a name that only shares a hash keeps -1.
        switch (str.hashCode()) {
            case 252148886:
                if (str.equals(ACTIVITY_NAME_A)) {
                    s = 0;
                    break;
                }
                break;
            case 1531208100:
                if (str.equals(ACTIVITY_NAME_B)) {
                    s = 1;
                    break;
                }
                break;
            case 961844241:
                if (str.equals(BANNER_NAME_A)) {
                    s = 2;
                    break;
                }
                break;
            case 1067215379:
                if (str.equals(BANNER_NAME_B)) {
                    s = 3;
                    break;
                }
                break;
        }
        // Example: a name equal to BANNER_NAME_B sets s to 3, which returns BannerView.class;
        // either activity name returns AdUnitActivity.class, and any other name returns null.
        switch (s) {
            case (short) 0:
            case (short) 1:
                return AdUnitActivity.class;
            case (short) 2:
            case (short) 3:
                return BannerView.class;
            default:
                return null;
        }
    }
}
