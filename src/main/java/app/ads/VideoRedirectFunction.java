/*
 * Command handler that returns the video redirect URL from the AdParams given as the first
 * argument. The getClass() call on the owner throws if the owner is null.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class VideoRedirectFunction implements CommandHandler {
  public final AdDataHolder owner;

  @Override
  public final Object handle(ArrayList arrayList, AdAdapterHelper adAdapterHelper) {
    AdParams adParams = (AdParams) arrayList.get(0);
    this.owner.getClass();
    return adParams.getVideoRedirectUrl();
  }

  public VideoRedirectFunction(AdDataHolder adDataHolder) {
    this.owner = adDataHolder;
  }
}
