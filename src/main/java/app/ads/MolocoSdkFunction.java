/*
 * Command handler that ignores its arguments and returns the Moloco.INSTANCE singleton.
 */
package app.ads;

import com.moloco.sdk.publisher.Moloco;

import java.util.ArrayList;

public final class MolocoSdkFunction implements CommandHandler {
   public final SdkHolder target;

   public MolocoSdkFunction(SdkHolder target) {
      this.target = target;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      // No element of the list is read, so an empty list is accepted.
      return Moloco.INSTANCE;
   }
}
