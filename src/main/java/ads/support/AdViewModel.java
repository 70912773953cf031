/*
 * Subclass of go that adds nothing; it passes the MeasureResult straight to go.
 */
package ads.support;

import dramerex.go;

public final class AdViewModel extends go {
    public AdViewModel(final MeasureResult measureResult) {
        super(measureResult);
    }
}
