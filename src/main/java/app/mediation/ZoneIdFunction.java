package app.mediation;

import coroutine.Continuation2;

import java.util.ArrayList;

/**
 * Returns the zone id of a Smaato Ad passed as argument 0. The holder is only null-checked through
 * getClass.
 */
public final class ZoneIdFunction implements Extractor {
    public final VastHolder source;

    public ZoneIdFunction(VastHolder vastHolder) {
        this.source = vastHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        com.smaato.sdk.ng.models.Ad ad = (com.smaato.sdk.ng.models.Ad) arrayList.get(0);
        this.source.getClass();
        return ad.getZoneId();
    }
}
