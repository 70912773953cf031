/*
 * Returns the content-info icon URL of the Smaato Ad given as the first list element; the
 * Continuation2 argument is not used.
 */
package app.mediation;

import app.callback.Continuation2;

import java.util.ArrayList;

public final class ContentIconUrlGetter implements ArgumentFunction {
    public final PresenterHolder owner;

    public ContentIconUrlGetter(PresenterHolder presenterHolder) {
        this.owner = presenterHolder;
    }

    @Override
    public final Object call(ArrayList list, Continuation2 c) {
        // The element is cast before owner is touched, so an empty list or an element of another
        // type throws here first.
        com.smaato.sdk.ng.models.Ad ad = (com.smaato.sdk.ng.models.Ad) list.get(0);
        this.owner.getClass();
        return ad.getContentInfoIconUrl();
    }
}
