/*
 * Reports, boxed as a Boolean, whether the Placement passed as argument 0 is incentivized.
 */
package app.ads;

import com.vungle.warren.model.Placement;

import java.util.ArrayList;

public final class IncentivizedGetter implements CommandHandler {
    public final PlacementHolder placementHolder;

    public IncentivizedGetter(PlacementHolder placementHolder) {
        this.placementHolder = placementHolder;
    }

    @Override public Object handle(ArrayList args, AdAdapterHelper cache) {
        Placement placement = (Placement) args.get(0);
        // Throws NullPointerException when the holder is null, before the placement is read.
        placementHolder.getClass();
        return Boolean.valueOf(placement.isIncentivized());
    }
}
