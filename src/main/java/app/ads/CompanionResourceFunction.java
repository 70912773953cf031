/*
 * Command handler that returns the companion resource data of the VastCompanionScenario at
 * argument zero. That argument is cast directly, so an argument of another type raises
 * ClassCastException.
 */
package app.ads;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.ArrayList;

public final class CompanionResourceFunction implements CommandHandler {
   public final SmaatoAdapter adapter;

   public CompanionResourceFunction(SmaatoAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object handle(ArrayList args, AdAdapterHelper helper) {
      VastCompanionScenario scenario = (VastCompanionScenario)args.get(0);
      this.adapter.getClass();
      return scenario.resourceData;
   }
}
