/*
 * Command handler that ignores its arguments and helper and returns the shared HyprMX
 * DependencyHolder instance.
 */
package app.ads;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

public final class HyprMxDependencyFunction implements CommandHandler {
   public final HyprMxAdapter adapter;

   public HyprMxDependencyFunction(HyprMxAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Object handle(ArrayList args, AdAdapterHelper helper) {
      return DependencyHolder.INSTANCE;
   }
}
