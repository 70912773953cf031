/*
 * Command handler that reads the type field of the Reward passed as the first list element and
 * returns it unchanged.
 */
package app.ads;

import com.my.target.ads.Reward;

import java.util.ArrayList;

public final class RewardTypeReader implements CommandHandler {
    public final MyTargetIntegration reward;

    public RewardTypeReader(MyTargetIntegration reward) {
        this.reward = reward;
    }

    @Override
    public final Object handle(ArrayList list, AdAdapterHelper helper) {
        Reward item = (Reward) list.get(0);
        return item.type;
    }
}
