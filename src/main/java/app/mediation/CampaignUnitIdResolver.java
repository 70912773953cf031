/*
 * Implements ArgumentFunction by returning the campaign unit id of the CampaignEx passed as the
 * first argument; that method uses neither the stored CampaignHolder nor the continuation.
 */
package app.mediation;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import app.coroutines.Continuation2;

public final class CampaignUnitIdResolver implements ArgumentFunction {

    public final CampaignHolder source;

    public CampaignUnitIdResolver(CampaignHolder _source) {
        super();
        this.source = _source;
    }

    @Override
    public final Object resolveCampaignUnitId(ArrayList params, Continuation2 continuation) {
        // An empty list throws IndexOutOfBoundsException, and a first element that is not a
        // CampaignEx throws ClassCastException.
        CampaignEx campaign = (CampaignEx) params.get(0);
        return campaign.getCampaignUnitId();
    }

}
