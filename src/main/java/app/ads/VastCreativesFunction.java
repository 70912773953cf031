/*
 * Command handler that returns the creatives of the VastAdSource given as argument zero. The
 * AdDataHolder field is not read.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

public final class VastCreativesFunction implements CommandHandler {
   public final AdDataHolder holder;

   public VastCreativesFunction(AdDataHolder holder) {
      this.holder = holder;
   }

   @Override
   public final Object handle(ArrayList args, AdAdapterHelper helper) {
      return ((VastAdSource)args.get(0)).getCreatives();
   }
}
