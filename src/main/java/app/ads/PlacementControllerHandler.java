/*
 * Handles a command by returning the placement controller from the HyprMXController given as the
 * first argument.
 */
package app.ads;

import com.hyprmx.android.sdk.core.HyprMXController;

import java.util.ArrayList;

public final class PlacementControllerHandler implements CommandHandler {
    public final HyprMXBridge owner;

    public PlacementControllerHandler(HyprMXBridge hyprMXBridge) {
        this.owner = hyprMXBridge;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper adHelper) {
        // The first argument must be a HyprMXController; otherwise a ClassCastException is thrown.
        HyprMXController hyprMXController = (HyprMXController) args.get(0);
        owner.getClass();
        return hyprMXController.getPlacementController();
    }
}
