/*
 * Subclass of au0 that adds nothing; it passes the cu0 instance straight to au0.
 */
package ads.support;

import dramerex.au0;
import dramerex.cu0;

public final class AdAssetLoader extends au0 {
    public AdAssetLoader(final cu0 defaultInstance) {
        super(defaultInstance);
    }
}
