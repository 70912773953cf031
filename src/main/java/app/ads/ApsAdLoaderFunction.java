/*
 * Command handler that returns the ad loader of the ApsAd passed as the first argument. The
 * getClass() call on the owner throws if the owner is null.
 */
package app.ads;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class ApsAdLoaderFunction implements CommandHandler {
  public final DtbAdInstance owner;

  @Override
  public final Object handle(ArrayList arrayList, AdAdapterHelper adAdapterHelper) {
    ApsAd apsAd = (ApsAd) arrayList.get(0);
    this.owner.getClass();
    return apsAd.getAdLoader();
  }

  public ApsAdLoaderFunction(DtbAdInstance dtbAdInstance) {
    this.owner = dtbAdInstance;
  }
}
