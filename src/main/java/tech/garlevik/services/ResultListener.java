/*
 * Forwards a backup write's outcome to M2Services: on success the Boolean result, on failure the
 * exception. Both paths also pass the services object, store client and key names captured at
 * construction, so the handler knows which keys the write covered.
 */
package tech.garlevik.services;

import com.google.android.gms.internal.auth_blockstore.zzaa;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultListener implements OnSuccessListener<Boolean>, OnFailureListener {
    public final M2Services services;
    public final zzaa store;
    public final String[] keyNames;

    public ResultListener(M2Services services, zzaa store, String[] keyNames) {
        this.services = services;
        this.keyNames = keyNames;
        this.store = store;
    }

    public void onSuccess(Boolean success) {
        M2Services.backupWriteResult(services, store, keyNames, success);
    }

    public void onFailure(Exception exception) {
        M2Services.backupWriteError(services, store, keyNames, exception);
    }
}
