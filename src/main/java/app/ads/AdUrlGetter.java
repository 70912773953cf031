/*
 * Returns the URL of the AdData passed as the first command argument.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class AdUrlGetter implements CommandHandler {
    public final AdDataHolder adDataHolder;

    public AdUrlGetter(AdDataHolder adDataHolder) {
        this.adDataHolder = adDataHolder;
    }

    @Override public Object handle(ArrayList args, AdAdapterHelper cache) {
        AdData data = (AdData) args.get(0);
        // Throws NullPointerException when the holder is null, before the URL is read.
        adDataHolder.getClass();
        return data.getURL();
    }
}
