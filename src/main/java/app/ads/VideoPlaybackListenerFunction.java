/*
 * Command handler that sets a playback listener on an AppLovinInterstitialAdDialog: the dialog is
 * taken from argument 0 and the listener from argument 1.
 */
package app.ads;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.ArrayList;

public final class VideoPlaybackListenerFunction implements CommandHandler {
   public final ApiOwner target;

   public VideoPlaybackListenerFunction(ApiOwner target) {
      this.target = target;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      ((AppLovinInterstitialAdDialog)list.get(0)).setAdVideoPlaybackListener((AppLovinAdVideoPlaybackListener)list.get(1));
      // Returns null because the call is made only for its effect; fewer than two arguments make a
      // get throw.
      return null;
   }
}
