/*
 * Sends one init-failure error and message to every non-null listener in a shared set, then
 * empties the set so those listeners are not called again through it.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Set;

public final class InitFailureNotifier extends AdLoadCallback {
    public final Set listeners;
    public final ISAdQualityInitError error;
    public final String message;

    public InitFailureNotifier(Set listeners, ISAdQualityInitError error, String message) {
        this.listeners = listeners;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void run() {
        Set set = this.listeners;
        for (ISAdQualityInitListener listener : (Set<ISAdQualityInitListener>) set) {
            if (listener != null) {
                listener.adQualitySdkInitFailed(this.error, this.message);
            }
        }
        // Clearing runs after the loop, so the set is emptied even when every entry was null.
        set.clear();
    }
}
