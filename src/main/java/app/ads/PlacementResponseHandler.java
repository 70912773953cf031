/*
 * Handles a command by returning the HTTP response stored in the Tapjoy TJPlacementData given as
 * the first argument.
 */
package app.ads;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class PlacementResponseHandler implements CommandHandler {
    public final TapjoyBridge owner;

    public PlacementResponseHandler(TapjoyBridge tapjoyBridge) {
        this.owner = tapjoyBridge;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper adHelper) {
        // An empty list throws IndexOutOfBoundsException, and a non-TJPlacementData argument
        // throws ClassCastException.
        TJPlacementData tJPlacementData = (TJPlacementData) args.get(0);
        owner.getClass();
        return tJPlacementData.getHttpResponse();
    }
}
