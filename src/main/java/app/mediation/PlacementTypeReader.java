/*
 * Wraps ImpressionData.getPlacementType as an ArgumentFunction: the data comes from the first
 * argument and its placement type is returned directly.
 */
package app.mediation;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

import app.invocation.Continuation2;

public final class PlacementTypeReader implements ArgumentFunction {

    public final HolderType holder;

    public PlacementTypeReader(HolderType holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, Continuation2 continuation) {
        // 0: ImpressionData
        ImpressionData impressionData = (ImpressionData) args.get(0);
        HolderType type = this.holder;
        // Null check on the holder before the data is read.
        type.getClass();
        return impressionData.getPlacementType();
    }
}
