/*
 * Command handler that takes an ApsAd as the first argument and returns that ad's format.
 */
package app.ads;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class AdFormatFunction implements CommandHandler {
   public final DtbAdInstance source;

   public AdFormatFunction(DtbAdInstance source) {
      this.source = source;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      // Needs a non-empty list whose first element is an ApsAd, or the get or cast throws.
      return ((ApsAd)list.get(0)).getApsAdFormat();
   }
}
