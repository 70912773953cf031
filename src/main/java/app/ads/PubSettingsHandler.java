/*
 * Evaluator that returns the pub settings of the DTBAdSize passed as the first list element.
 */
package app.ads;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class PubSettingsHandler implements Evaluator {
    public final DtbAdInstance owner;

    public PubSettingsHandler(DtbAdInstance owner) {
        this.owner = owner;
    }

    @Override
    public final Object handle(ArrayList list, AdAdapterHelper helper) {
        // Throws when the list is empty or its first element is not a DTBAdSize.
        DTBAdSize adSize = (DTBAdSize) list.get(0);
        this.owner.getClass();
        return adSize.getPubSettings();
    }
}
