/*
 * Evaluator that returns the star-rating view of the NativeAppInstallAdView passed as argument 0
 * of the call list.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeStarRatingHandler implements Evaluator {
    public final AdViewHolder owner;

    public NativeStarRatingHandler(AdViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object handle(ArrayList list, AdAdapterHelper helper) {
        // Only forces a null check on owner, and throws when it is null.
        this.owner.getClass();
        return ((NativeAppInstallAdView) ReflectionBase.getArg(list, 0, NativeAppInstallAdView.class)).getStarRatingView();
    }
}
