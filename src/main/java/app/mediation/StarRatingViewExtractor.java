/*
 * Returns the star rating view of the UnifiedNativeAdView at list index 0, which
 * MessageBuilder.argument fetches given the expected class; the holder and continuation are
 * unused.
 */
package app.mediation;

import app.async.Continuation2;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class StarRatingViewExtractor implements ArgumentFunction
{
   public final RewardHolder holder;
   
   public StarRatingViewExtractor(final RewardHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object extract(final ArrayList list, final Continuation2 continuation) {
      return ((UnifiedNativeAdView)MessageBuilder.argument(list, 0, UnifiedNativeAdView.class)).getStarRatingView();
   }
}
