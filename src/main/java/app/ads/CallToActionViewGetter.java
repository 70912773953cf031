/*
 * Command handler that returns the call-to-action view of the NativeAppInstallAdView given as the
 * first argument. The holder field is kept but not read here.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class CallToActionViewGetter implements CommandHandler {
   public final AdViewHolder holder;

   public CallToActionViewGetter(AdViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final Object handle(ArrayList args, AdAdapterHelper helper) {
      return ((NativeAppInstallAdView)BridgeBase.arg(args, 0, NativeAppInstallAdView.class)).getCallToActionView();
   }
}
