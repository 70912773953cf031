/*
 * Reads one advertiser domain from an adcom Ad. apply expects the Ad at argument 0 and an Integer
 * position at argument 1, and returns getAdomain at that position.
 */
package app.mediation;

import coroutine.Continuation2;

import java.util.ArrayList;

public final class AdomainFunction implements Extractor {
    public final ProtoHolder source;

    public AdomainFunction(ProtoHolder protoHolder) {
        this.source = protoHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        com.explorestack.protobuf.adcom.Ad ad2 = (com.explorestack.protobuf.adcom.Ad) arrayList.get(0);
        int intValue = ((Integer) arrayList.get(1)).intValue();
        // Throws NullPointerException early if the holder is null.
        this.source.getClass();
        return ad2.getAdomain(intValue);
    }
}
