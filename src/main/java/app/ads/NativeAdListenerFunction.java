/*
 * Command handler that sets the listener of a LevelPlayNativeAd: the ad is taken from argument 0
 * and the listener from argument 1.
 */
package app.ads;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;

import java.util.ArrayList;

public final class NativeAdListenerFunction implements CommandHandler {
   public final NativeHolder target;

   public NativeAdListenerFunction(NativeHolder target) {
      this.target = target;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      ((LevelPlayNativeAd)list.get(0)).setListener((LevelPlayNativeAdListener)list.get(1));
      // Returns null because the call is made only for its effect; fewer than two arguments make a
      // get throw.
      return null;
   }
}
