/*
 * Returns the id of the ad parameters found first in the argument list; the helper is not used.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class AdIdFunction implements CommandHandler {
   public final AdDataHolder target;

   public AdIdFunction(AdDataHolder target) {
      this.target = target;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      // Throws when the list is empty or its first element is not an AdParams.
      return ((AdParams)list.get(0)).getId();
   }
}
