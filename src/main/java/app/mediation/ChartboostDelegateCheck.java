/*
 * Answers whether the delegate currently registered with Chartboost is a DelegateWrapper. It
 * returns a boxed boolean, which is false when no delegate is set, and the list argument is
 * ignored.
 */
package app.mediation;

import app.async.Continuation2;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public final class ChartboostDelegateCheck implements ArgumentFunction
{
   public final ChartboostHolder holder;
   
   public ChartboostDelegateCheck(final ChartboostHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object extract(final ArrayList list, final Continuation2 continuation) {
      return Chartboost.getDelegate() instanceof DelegateWrapper;
   }
}
