/*
 * Command handler that returns the session id of the InterstitialAdBase passed as the first
 * argument.
 */
package app.ads;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

public final class SessionIdFunction implements CommandHandler {
   public final PresenterHolder target;

   public SessionIdFunction(PresenterHolder target) {
      this.target = target;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      // Needs a non-empty list whose first element is an InterstitialAdBase.
      return ((InterstitialAdBase)list.get(0)).getSessionId();
   }
}
