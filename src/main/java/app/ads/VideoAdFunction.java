/*
 * Command handler that returns whether the ad content of the InneractiveAdSpot in argument 0 is a
 * video ad.
 */
package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class VideoAdFunction implements CommandHandler {
   public final SpotHolder target;

   public VideoAdFunction(SpotHolder target) {
      this.target = target;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      // Chains getAdContent and isVideoAd, and the boolean is boxed as the result.
      return ((InneractiveAdSpot)list.get(0)).getAdContent().isVideoAd();
   }
}
