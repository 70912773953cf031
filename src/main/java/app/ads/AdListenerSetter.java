/*
 * Handles a command that attaches the AdListener at argument 1 to the PublisherAdView at argument
 * 0, and returns null.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class AdListenerSetter implements CommandHandler {
    public final AdViewHolder publisherHolder;

    public AdListenerSetter(AdViewHolder publisherHolder) {
        this.publisherHolder = publisherHolder;
    }

    @Override public Object handle(ArrayList args, AdAdapterHelper cache) {
        // getClass() throws NullPointerException when the holder is null, so a missing holder
        // fails here before the ad view is touched.
        publisherHolder.getClass();
        PublisherAdView publisherAdView = (PublisherAdView) ReflectionBase.getArg(args,
                    0, PublisherAdView.class);
        AdListener adListener = (AdListener) ReflectionBase.getArg(args,
                    1, AdListener.class);
        publisherAdView.setAdListener(adListener);
        return null;
    }
}
