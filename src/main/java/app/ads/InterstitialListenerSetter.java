/*
 * Sets the listener at argument 1 on the interstitial video presenter at argument 0, and returns
 * null.
 */
package app.ads;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

import java.util.ArrayList;

public final class InterstitialListenerSetter implements CommandHandler {
    public final PresenterHolder presenterHolder;

    public InterstitialListenerSetter(PresenterHolder presenterHolder) {
        this.presenterHolder = presenterHolder;
    }

    @Override public Object handle(ArrayList args, AdAdapterHelper cache) {
        // Argument 0 must be the video presenter subtype, not just any InterstitialAdPresenter, or
        // the cast throws ClassCastException.
        InterstitialVideoAdPresenter presenter = (InterstitialVideoAdPresenter) args.get(0);
        InterstitialAdPresenter.Listener listener = (InterstitialAdPresenter.Listener) args.get(1);
        presenterHolder.getClass();
        presenter.setListener(listener);
        return null;
    }
}
