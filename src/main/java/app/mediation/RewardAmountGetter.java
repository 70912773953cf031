/*
 * Wraps RewardItem.getAmount as an ArgumentFunction: the item is read from the first argument and
 * its int amount is returned boxed.
 */
package app.mediation;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

import app.invocation.Continuation2;

public final class RewardAmountGetter implements ArgumentFunction {

    public final RewardHolder holder;

    public RewardAmountGetter(RewardHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, Continuation2 continuation) {
        // wrap: RewardItem.getAmount()
        RewardHolder holder = this.holder;
        holder.getClass();

        // 0: RewardItem
        RewardItem item = (RewardItem) MessageBuilder.getArg(args, 0, RewardItem.class);

        return item.getAmount();
    }
}
