/*
 * Routes Play services callbacks to static handlers on M2Services, passing the M2Services instance
 * held here. The mode given at construction picks the handler inside each callback. Each method
 * lists its own cases, and a mode a method does not list runs that method's default handler.
 */
package tech.garlevik.services;

import L6.a_2;

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class ServicesCallback implements M2Services.SaveAnswer, OnFailureListener,
        OnCompleteListener, OnSuccessListener {
    public final int mode;
    public final M2Services services;

    public ServicesCallback(M2Services services, int mode) {
        this.mode = mode;
        this.services = services;
    }

    /**
     * Mode 0 goes to earlySaveReadDone, and any other mode to backupReadDone.
     */
    @Override
    public void done(String key, String value) {
        switch (mode) {
            case 0:
                M2Services.earlySaveReadDone(services, key, value);
                return;
            default:
                M2Services.backupReadDone(services, key, value);
                return;
        }
    }

    /**
     * The cast must match the mode: mode 8 expects an L6.a_2, every other mode a
     * RetrieveBytesResponse, and a mismatch throws ClassCastException before any handler runs.
     */
    @Override
    public void onSuccess(Object o) {
        switch (mode) {
            case 8:
                M2Services.storeAppCheckToken(services, (a_2) o);
                return;
            default:
                M2Services.identityLoadResponse(services, (RetrieveBytesResponse) o);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Mode 3 goes to gamesCheckTask and mode 5 to requestReviewDone; every other mode, 0
        // included, goes to gamesSignInTask.
        switch (mode) {
            case 3:
                M2Services.gamesCheckTask(services, task);
                return;
            case 5:
                M2Services.requestReviewDone(services, task);
                return;
            default:
                M2Services.gamesSignInTask(services, task);
        }
    }


    @Override
    public void onFailure(Exception e) {
        // Modes 2, 4, 7, 9 and 10 each have their own error handler; any other mode goes to
        // identityLoadError.
        switch (mode) {
            case 2:
                M2Services.cityPackFetchError(services, e);
                return;
            case 4:
                M2Services.leaderboardError(services, e);
                return;
            case 7:
                M2Services.updateImmediateError(services, e);
                return;
            case 9:
                M2Services.worldPackFetchError(services, e);
                return;
            case 10:
                M2Services.assetPackFetchError(services, e);
                return;
            default:
                M2Services.identityLoadError(services, e);
        }
    }
}
