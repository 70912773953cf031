/*
 * Handles a command by returning the click-tracking URLs from the Smaato AdResponse given as the
 * first argument.
 */
package app.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class ClickTrackingHandler implements CommandHandler {
    public final SmaatoBridge owner;

    public ClickTrackingHandler(SmaatoBridge smaatoBridge) {
        this.owner = smaatoBridge;
    }

    @Override
    public final Object handle(ArrayList args, AdAdapterHelper adHelper) {
        // A non-AdResponse first argument throws ClassCastException, and an empty list throws
        // IndexOutOfBoundsException.
        AdResponse adResponse = (AdResponse) args.get(0);
        this.owner.getClass();
        return adResponse.getClickTrackingUrls();
    }
}
