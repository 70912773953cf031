/*
 * Subclass of au0 that adds nothing; it passes the cu0 instance straight to au0.
 */
package ads.support;

import dramerex.au0;
import dramerex.cu0;

public final class AdLayoutBuilder extends au0
{
    public AdLayoutBuilder(final cu0 defaultInstance) {
        super(defaultInstance);
    }
}
