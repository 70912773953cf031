/*
 * Wraps InterstitialVideoAdPresenter.setListener as an ArgumentFunction. The presenter comes from
 * the first argument and the listener from the second. The listener is set on the presenter, and
 * null is returned because the wrapped method has no result.
 */
package app.mediation;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

import java.util.ArrayList;

import app.invocation.Continuation2;

public final class PresenterListenerSetter implements ArgumentFunction {

    public final PresenterHolder holder;

    public PresenterListenerSetter(PresenterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, Continuation2 continuation) {
        // 0: InterstitialVideoAdPresenter
        // 1: InterstitialAdPresenter.Listener
        InterstitialVideoAdPresenter presenter = (InterstitialVideoAdPresenter) args.get(0);
        InterstitialAdPresenter.Listener listener = (InterstitialAdPresenter.Listener) args.get(1);

        // wrap: InterstitialVideoAdPresenter.setListener(InterstitialAdPresenter.Listener param)
        PresenterHolder holder = this.holder;
        // A null holder throws NullPointerException here, before the listener is set.
        holder.getClass();

        presenter.setListener(listener);

        // null stands for the void result.
        return null;
    }
}
