/*
 * Returns the ad space id of the AdPresenter passed as the first command argument.
 */
package app.ads;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

public final class AdSpaceIdGetter implements CommandHandler {
    public final PresenterHolder adPresenterHolder;

    public AdSpaceIdGetter(PresenterHolder adPresenterHolder) {
        this.adPresenterHolder = adPresenterHolder;
    }

    @Override public Object handle(ArrayList args, AdAdapterHelper cache) {
        // An empty list throws IndexOutOfBoundsException, and an argument of another type throws
        // ClassCastException.
        AdPresenter presenter = (AdPresenter) args.get(0);
        adPresenterHolder.getClass();
        return presenter.getAdSpaceId();
    }
}
