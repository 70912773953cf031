/*
 * Command handler that reads argument 0 through BridgeBase.getArg as an AdView and returns the
 * AdListener currently set on that view.
 */
package app.ads;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/** AdView의 AdListener getter */
public final class AdViewListenerGetter implements CommandHandler {

  public final AdViewHolder adViewHolder;

  public AdViewListenerGetter(AdViewHolder adViewHolder) {
    this.adViewHolder = adViewHolder;
  }

  @Override
  public final Object handle(ArrayList args, AdAdapterHelper adapterHelper) {
    return ((AdView) BridgeBase.getArg(args, 0, AdView.class))
        .getAdListener();
  }
}
