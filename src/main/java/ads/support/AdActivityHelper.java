/*
 * Holds one static helper that lets an ad activity appear above the lock screen.
 */
package ads.support;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;

public abstract class AdActivityHelper {
    /**
     * The platform setShowWhenLocked method exists only from API level 27, so callers must not
     * reach this on older devices.
     */
    public static void enableShowWhenLocked(final AdActivity adActivity) {
        adActivity.setShowWhenLocked(true);
    }
}
