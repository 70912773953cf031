/*
 * Forwards task results to M2Services, and what target must be depends on which method runs.
 * onFailure ignores mode and always treats target as a SaveAnswer. onSuccess treats target as an
 * Activity and the result as an Intent, starting the board UI for mode 0 and the games UI
 * otherwise.
 */
package tech.garlevik.services;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ServiceResultListener implements OnSuccessListener, OnFailureListener {
    // Selects which M2Services callback onSuccess forwards to.
    public final int mode;
    public final Object target;

    public ServiceResultListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        M2Services.retrieveSaveError((M2Services.SaveAnswer) this.target, exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                M2Services.startBoardUiOnUiThread((Activity) this.target, (Intent) obj);
                return;
            default:
                M2Services.startGamesUiOnUiThread((Activity) this.target, (Intent) obj);
                return;
        }
    }
}
