/*
 * Handles a command by reading the ad tag from the FiveAdInterface passed as the first argument.
 */
package app.ads;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class AdTagHandler implements CommandHandler {
    public final FiveAdHolder owner;

    public AdTagHandler(FiveAdHolder fiveAdHolder) {
        this.owner = fiveAdHolder;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper adHelper) {
        // The first argument must be a FiveAdInterface, or a ClassCastException is thrown; an
        // empty list throws IndexOutOfBoundsException.
        FiveAdInterface fiveAdInterface = (FiveAdInterface) args.get(0);
        this.owner.getClass();
        return fiveAdInterface.getFiveAdTag();
    }
}
