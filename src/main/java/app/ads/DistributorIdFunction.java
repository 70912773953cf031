/*
 * Command handler that returns the distributor id from the DependencyHolder passed as the first
 * argument.
 */
package app.ads;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

public final class DistributorIdFunction implements CommandHandler {
   public final DistributorHolder target;

   public DistributorIdFunction(DistributorHolder target) {
      this.target = target;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      // Needs a non-empty list whose first element is a DependencyHolder.
      return ((DependencyHolder)list.get(0)).getDistributorId();
   }
}
