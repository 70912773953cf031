/*
 * Command handler that installs the ChartboostDelegate from argument 0 as the global delegate
 * through the static Chartboost.setDelegate.
 */
package app.ads;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

public final class SetDelegateFunction implements CommandHandler {
   public final AppContext target;

   public SetDelegateFunction(AppContext target) {
      this.target = target;
   }

   @Override
   public final Object handle(ArrayList list, AdAdapterHelper helper) {
      Chartboost.setDelegate((ChartboostDelegate)list.get(0));
      // Returns null because the call is made only for its effect on global state.
      return null;
   }
}
