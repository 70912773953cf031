/*
 * Ignores its arguments and returns the MediationManager instance from its Companion.
 */
package app.ads;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.ArrayList;

public final class MediationManagerGetter implements CommandHandler {
    public final MediationHolder mediationHolder;

    public MediationManagerGetter(MediationHolder mediationHolder) {
        this.mediationHolder = mediationHolder;
    }

    @Override public Object handle(ArrayList args, AdAdapterHelper cache) {
        // Throws NullPointerException when the holder is null, before the instance is fetched.
        mediationHolder.getClass();
        return MediationManager.Companion.getInstance();
    }
}
