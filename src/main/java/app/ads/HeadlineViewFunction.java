/*
 * Command handler that returns the headline view of the NativeContentAdView given as the first
 * argument. The getClass() call on the owner throws if the owner is null.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class HeadlineViewFunction implements CommandHandler {
  public final AdViewHolder owner;

  @Override
  public final Object handle(ArrayList arrayList, AdAdapterHelper adAdapterHelper) {
    this.owner.getClass();
    return ((NativeContentAdView) ReflectionBase.getArg(arrayList, 0, NativeContentAdView.class)).getHeadlineView();
  }

  public HeadlineViewFunction(AdViewHolder adViewHolder) {
    this.owner = adViewHolder;
  }
}
