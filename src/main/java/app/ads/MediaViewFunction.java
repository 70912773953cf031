/*
 * Command handler that returns the media view of the NativeAppInstallAdView given as the first
 * argument. The getClass() call on the owner throws if the owner is null.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class MediaViewFunction implements CommandHandler {
  public final AdViewHolder owner;

  @Override
  public final Object handle(ArrayList arrayList, AdAdapterHelper adAdapterHelper) {
    this.owner.getClass();
    return ((NativeAppInstallAdView) ReflectionBase.getArg(arrayList, 0, NativeAppInstallAdView.class)).getMediaView();
  }

  public MediaViewFunction(AdViewHolder adViewHolder) {
    this.owner = adViewHolder;
  }
}
