/*
 * Fetches the ad listener of the PublisherAdView at list index 0, which MessageBuilder.argument
 * retrieves given the expected class; the holder and continuation are not read.
 */
package app.mediation;

import app.async.Continuation2;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class PublisherAdViewListenerExtractor implements ArgumentFunction
{
   public final RewardHolder holder;
   
   public PublisherAdViewListenerExtractor(final RewardHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object extract(final ArrayList list, final Continuation2 continuation) {
      return ((PublisherAdView)MessageBuilder.argument(list, 0, PublisherAdView.class)).getAdListener();
   }
}
