/*
 * Command handler that fetches the NativeContentAdView at argument index 0 through
 * ReflectionBase.getArg and returns its call-to-action view.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class CallToActionGetter implements CommandHandler {
    public final AdViewHolder wrapper;

    public CallToActionGetter(AdViewHolder wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper sender) {
        NativeContentAdView ad = (NativeContentAdView) ReflectionBase.getArg(args, 0, NativeContentAdView.class);
        // Throws NullPointerException if wrapper is null; the holder is not otherwise used.
        wrapper.getClass();
        return ad.getCallToActionView();
    }
}
