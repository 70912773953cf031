/*
 * Command handler that returns the creative data of the CreativeParams object passed as the first
 * argument.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

public final class CreativeDataFunction implements CommandHandler {
   public final AdDataHolder target;

   public CreativeDataFunction(AdDataHolder target) {
      this.target = target;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      // The first list element must be a CreativeParams, or the cast throws ClassCastException.
      return ((CreativeParams)list.get(0)).getCreativeData();
   }
}
