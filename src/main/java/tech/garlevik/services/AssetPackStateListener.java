/*
 * Receives asset pack state updates through StateCallback, casts each to AssetPackState and passes
 * it with the stored service to M2Services.assetPackStateChanged; any other object type throws
 * ClassCastException.
 */
package tech.garlevik.services;

import callbacks.StateCallback;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class AssetPackStateListener implements StateCallback {
    public final M2Services service;

    public AssetPackStateListener(M2Services service) {
        this.service = service;
    }

    @Override // callbacks.StateCallback
    public final void onState(Object obj) {
        M2Services.assetPackStateChanged(this.service, (AssetPackState) obj);
    }
}
