/*
 * Argument-function adapter that returns the session id of the ad presenter at list index 0, after
 * getClass() fails fast on a null holder.
 */
package app.mediation;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

import support.Continuation2;

public final class SessionIdProvider implements ArgumentFunction {
    public final PresenterHolder owner;

    public SessionIdProvider(PresenterHolder presenterHolder) {
        this.owner = presenterHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, Continuation2 continuation2) {
        // A direct cast, so a first element that is not a presenter throws ClassCastException.
        AdPresenter adPresenter = (AdPresenter) arrayList.get(0);
        this.owner.getClass();
        return adPresenter.getSessionId();
    }
}
