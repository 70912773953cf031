/*
 * Returns the default video request custom params of a DTBAdResponse passed as argument 0. The
 * Amazon holder is only null-checked via getClass.
 */
package app.mediation;

import com.amazon.device.ads.DTBAdResponse;

import coroutine.Continuation2;

import java.util.ArrayList;

public final class DefaultVideoParamsFunction implements Extractor {
    public final AmazonHolder source;

    public DefaultVideoParamsFunction(AmazonHolder amazonHolder) {
        this.source = amazonHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        DTBAdResponse dTBAdResponse = (DTBAdResponse) arrayList.get(0);
        this.source.getClass();
        return dTBAdResponse.getDefaultVideoAdsRequestCustomParams();
    }
}
