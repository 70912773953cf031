/*
 * Command handler that returns whether the VideoAd passed as the first argument is rewarded.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;

public final class RewardedFunction implements CommandHandler {
   public final AdDataHolder target;

   public RewardedFunction(AdDataHolder target) {
      this.target = target;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      // The boolean from isRewarded is boxed to a Boolean as the Object result.
      return ((VideoAd)list.get(0)).isRewarded();
   }
}
