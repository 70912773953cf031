/*
 * Command handler that returns the current ad size of the AdView given as the first argument. The
 * holder field is not read.
 */
package app.ads;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public final class AdSizeFunction implements CommandHandler {
   public final AdViewHolder holder;

   public AdSizeFunction(AdViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final Object handle(ArrayList args, AdAdapterHelper helper) {
      return ((AdView)BridgeBase.arg(args, 0, AdView.class)).getAdSize();
   }
}
