/*
 * Command handler that returns the price point of the ad object passed as the first list element.
 */
package app.ads;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class PricePointReader implements CommandHandler {
    public final DtbAdInstance ad;

    public PricePointReader(DtbAdInstance ad) {
        this.ad = ad;
    }

    @Override
    public final Object handle(ArrayList list, AdAdapterHelper helper) {
        // An empty list throws IndexOutOfBoundsException here.
        ApsAd item = (ApsAd) list.get(0);
        return item.getPricePoint();
    }
}
