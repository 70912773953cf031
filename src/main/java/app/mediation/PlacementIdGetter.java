/*
 * Argument-function adapter that returns the placement id of the campaign at list index 0; the
 * continuation is not read.
 */
package app.mediation;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import support.Continuation2;

public final class PlacementIdGetter implements ArgumentFunction {
    public final CampaignHolder owner;

    public PlacementIdGetter(CampaignHolder campaignHolder) {
        this.owner = campaignHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        // A direct cast, so a first element that is not a campaign throws ClassCastException.
        CampaignEx campaignEx = (CampaignEx) arrayList.get(0);
        this.owner.getClass();
        return campaignEx.getPlacementId();
    }
}
