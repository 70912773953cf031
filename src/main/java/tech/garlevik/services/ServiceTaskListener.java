/*
 * Routes task callbacks to M2Services using two stored values, whose types depend on mode and on
 * which callback fires.
 */
package tech.garlevik.services;

import update.UpdateDetails;

import android.app.Activity;

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.android.gms.internal.auth_blockstore.zzaa;
import com.google.android.gms.internal.games_v2.zzfv;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import config.RemoteConfigClient;

import java.util.ArrayList;

public final class ServiceTaskListener implements OnSuccessListener, OnCompleteListener {
    // Selects which M2Services callback the listener forwards to.
    public final int mode;
    public final Object first;
    public final Object second;

    public ServiceTaskListener(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Mode 1 hands the completed task to remoteConfigFetchDone and mode 3 to
        // gamesSnapshotLoadTask. Every other mode, including 0 and 2, goes to identityStoreTask,
        // which casts first to String. So a mode 0 instance, whose first is an ArrayList, would
        // throw ClassCastException here.
        switch (this.mode) {
            case 1:
                M2Services.remoteConfigFetchDone((M2Services) this.first, (RemoteConfigClient) this.second, task);
                return;
            case 3:
                M2Services.gamesSnapshotLoadTask((M2Services) this.first, (zzfv) this.second, task);
                return;
            default:
                M2Services.identityStoreTask((String) this.first, (zzaa) this.second, task);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // Mode 0 passes a RetrieveBytesResponse to retrieveSaveResponse with the stored list and
        // SaveAnswer. Any other mode expects first to be an M2Services and second an Activity, and
        // passes an UpdateDetails to updateImmediateResult.
        switch (this.mode) {
            case 0:
                M2Services.retrieveSaveResponse((ArrayList) this.first, (M2Services.SaveAnswer) this.second, (RetrieveBytesResponse) obj);
                return;
            default:
                M2Services.updateImmediateResult((M2Services) this.first, (Activity) this.second, (UpdateDetails) obj);
                return;
        }
    }
}
