/*
 * Returns, as a boxed boolean, whether the first list element (cast to AppLovinAd) is a video ad;
 * the holder and continuation are not used.
 */
package app.mediation;

import app.async.Continuation2;

import com.applovin.sdk.AppLovinAd;

import java.util.ArrayList;

public final class AppLovinVideoCheck implements ArgumentFunction
{
   public final AppLovinHolder holder;
   
   public AppLovinVideoCheck(final AppLovinHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object extract(final ArrayList list, final Continuation2 continuation) {
      return ((AppLovinAd)list.get(0)).isVideoAd();
   }
}
