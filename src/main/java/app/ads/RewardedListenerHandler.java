/*
 * Handles a command by setting the RewardedListener given as the second argument on the BidMachine
 * RewardedAd given as the first, and returns null.
 */
package app.ads;

import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;

import java.util.ArrayList;

public final class RewardedListenerHandler implements CommandHandler {
    public final BidMachineBridge owner;

    public RewardedListenerHandler(BidMachineBridge bidMachineBridge) {
        this.owner = bidMachineBridge;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper adHelper) {
        // The argument order is fixed: the ad at index 0 and the listener at index 1; a shorter
        // list throws IndexOutOfBoundsException.
        RewardedAd rewardedAd = (RewardedAd) args.get(0);
        RewardedListener rewardedListener = (RewardedListener) args.get(1);
        this.owner.getClass();
        rewardedAd.setListener(rewardedListener);
        return null;
    }
}
