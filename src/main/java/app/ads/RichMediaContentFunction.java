/*
 * Command handler that returns the rich media content of the AdResponse passed as the first
 * argument.
 */
package app.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class RichMediaContentFunction implements CommandHandler {
   public final PresenterHolder target;

   public RichMediaContentFunction(PresenterHolder target) {
      this.target = target;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      // The first list element must be an AdResponse, or the cast throws ClassCastException.
      return ((AdResponse)list.get(0)).getRichMediaContent();
   }
}
