/*
 * Handles a command by returning the body view of the NativeAdView taken from the first argument.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

public final class NativeBodyViewHandler implements CommandHandler {
    public final AdViewHolder owner;

    public NativeBodyViewHandler(AdViewHolder adViewHolder) {
        this.owner = adViewHolder;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper adHelper) {
        // The argument is fetched through ReflectionBase.getArg with the expected class, not by a
        // plain cast.
        NativeAdView nativeAdView = (NativeAdView) ReflectionBase.getArg(args, 0, NativeAdView.class);
        this.owner.getClass();
        return nativeAdView.getBodyView();
    }
}
