/*
 * Command handler that returns the companionClickThrough field of the VastCompanionScenario passed
 * as the first argument.
 */
package app.ads;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.ArrayList;

public final class CompanionClickThroughFunction implements CommandHandler {
   public final PresenterHolder source;

   public CompanionClickThroughFunction(PresenterHolder source) {
      this.source = source;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      // Reads the field directly, so a null value is returned as-is.
      return ((VastCompanionScenario)list.get(0)).companionClickThrough;
   }
}
