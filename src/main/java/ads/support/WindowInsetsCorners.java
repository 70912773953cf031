/*
 * Static helpers around two platform calls. One set reads each of the four rounded display corners
 * from WindowInsets by position constant; the other asks the PackageManager for a package's
 * checksums. The corner methods return whatever getRoundedCorner gives, which is null when the
 * display has no rounded corner at that position. Both calls exist on the platform only from API
 * level 31.
 */
package ads.support;

import android.content.pm.PackageManager;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class WindowInsetsCorners {
    public static RoundedCorner getBottomLeftCorner(final WindowInsets windowInsets) {
        // Platform positions run 0 top-left, 1 top-right, 2 bottom-right and 3 bottom-left, so 3
        // is the bottom-left corner.
        return windowInsets.getRoundedCorner(3);
    }

    public static RoundedCorner getBottomRightCorner(final WindowInsets windowInsets) {
        // Position 2 is the bottom-right corner, not bottom-left.
        return windowInsets.getRoundedCorner(2);
    }

    public static RoundedCorner getTopLeftCorner(final WindowInsets windowInsets) {
        // Position 0 is the top-left corner.
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightCorner(final WindowInsets windowInsets) {
        // Position 1 is the top-right corner.
        return windowInsets.getRoundedCorner(1);
    }

    public static void requestChecksums(final PackageManager packageManager, final String packageName, final ArrayList trustedInstallers, final ChecksumsListener listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Passes false so split APKs are left out, and 8 as the required checksum-type bit mask.
        // Results arrive later through the listener rather than as a return value, and an unknown
        // package name throws NameNotFoundException.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }
}
