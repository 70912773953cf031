/*
 * Returns the image URL of a Mintegral CampaignEx passed as argument 0. The holder is only
 * null-checked through getClass.
 */
package app.mediation;

import com.mintegral.msdk.base.entity.CampaignEx;

import coroutine.Continuation2;

import java.util.ArrayList;

public final class ImageUrlFunction implements Extractor {
    public final MintegralHolder source;

    public ImageUrlFunction(MintegralHolder mintegralHolder) {
        this.source = mintegralHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        CampaignEx campaignEx = (CampaignEx) arrayList.get(0);
        this.source.getClass();
        return campaignEx.getImageUrl();
    }
}
