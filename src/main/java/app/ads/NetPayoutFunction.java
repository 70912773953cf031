/*
 * Command handler that returns the net payout from the ImpressionData given as the first argument.
 * The getClass() call on the owner throws if the owner is null.
 */
package app.ads;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class NetPayoutFunction implements CommandHandler {
  public final MediationHolder owner;

  @Override
  public final Object handle(ArrayList arrayList, AdAdapterHelper adAdapterHelper) {
    ImpressionData impressionData = (ImpressionData) arrayList.get(0);
    this.owner.getClass();
    return impressionData.getNetPayout();
  }

  public NetPayoutFunction(MediationHolder mediationHolder) {
    this.owner = mediationHolder;
  }
}
