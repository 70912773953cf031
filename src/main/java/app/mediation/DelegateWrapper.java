/*
 * Acts as a ChartboostDelegate while keeping the delegate it wraps, which unwrap returns
 * unchanged.
 */
package app.mediation;

import com.chartboost.sdk.ChartboostDelegate;

public final class DelegateWrapper
extends ChartboostDelegate
implements Unwrappable
{
   public final ChartboostDelegate delegate;
   
   public DelegateWrapper(final ChartboostDelegate delegate) {
      this.delegate = delegate;
   }
   
   @Override
   public final Object unwrap() {
      return this.delegate;
   }
}
