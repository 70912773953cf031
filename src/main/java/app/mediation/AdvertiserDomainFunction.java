/*
 * Returns the advertiser domain from an ImpressionData passed as argument 0. The holder field is
 * only null-checked through getClass before the read.
 */
package app.mediation;

import com.fyber.fairbid.ads.ImpressionData;

import coroutine.Continuation2;

import java.util.ArrayList;

public final class AdvertiserDomainFunction implements Extractor {
    public final HolderType source;

    public AdvertiserDomainFunction(HolderType holderType) {
        this.source = holderType;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        ImpressionData impressionData = (ImpressionData) arrayList.get(0);
        this.source.getClass();
        return impressionData.getAdvertiserDomain();
    }
}
