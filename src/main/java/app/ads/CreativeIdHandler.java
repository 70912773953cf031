/*
 * Handles a command by returning the creative ID from the FairBid ImpressionData passed as the
 * first argument.
 */
package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class CreativeIdHandler implements CommandHandler {
    public final MediationHolder owner;

    public CreativeIdHandler(MediationHolder mediationHolder) {
        this.owner = mediationHolder;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper adHelper) {
        // The first argument must be an ImpressionData; any other type throws ClassCastException.
        ImpressionData impressionData = (ImpressionData) args.get(0);
        this.owner.getClass();
        return impressionData.getCreativeId();
    }
}
