/*
 * Command handler that reports whether the content of the InneractiveAdSpot at argument zero is a
 * fullscreen ad. Argument zero is cast directly.
 */
package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class FullscreenCheckFunction implements CommandHandler {
   public final FyberAdapter adapter;

   public FullscreenCheckFunction(FyberAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object handle(ArrayList args, AdAdapterHelper helper) {
      return ((InneractiveAdSpot)args.get(0)).getAdContent().isFullscreenAd();
   }
}
