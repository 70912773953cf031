/*
 * Returns the end-card click entries from an AdParams passed as argument 0. The holder is only
 * null-checked before the read.
 */
package app.mediation;

import coroutine.Continuation2;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class EndCardClicksFunction implements Extractor {
    public final AdHolder source;

    public EndCardClicksFunction(AdHolder adHolder) {
        this.source = adHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        AdParams adParams = (AdParams) arrayList.get(0);
        this.source.getClass();
        return adParams.getEndCardClicks();
    }
}
