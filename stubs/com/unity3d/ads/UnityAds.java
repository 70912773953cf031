/*
 * Stand-in for the Unity Ads SDK, an ad service that is not rebuilt: initialisation completes for
 * a non-empty game id; a placement loads once initialised; showing a loaded placement starts and
 * completes it (it must load again before the next show). No ad is fetched or shown. Listeners are
 * called on the main thread.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INVALID_ARGUMENT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static final String TAG = "UnityAds";
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static Context app;
    private static final Set<String> loaded = new HashSet<>();

    private UnityAds() {
    }

    /** Whether the SDK was initialised for the running app. */
    public static synchronized boolean isInitialized() {
        return app != null;
    }

    public static synchronized void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener listener) {
        if (gameId == null || gameId.isEmpty()) {
            main.post(() -> listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "empty game id"));
            return;
        }
        app = context.getApplicationContext();
        loaded.clear();
        Log.i(TAG, "initialized game " + gameId + (testMode ? " in test mode" : ""));
        main.post(listener::onInitializationComplete);
    }

    public static synchronized void load(String placementId, IUnityAdsLoadListener listener) {
        if (app == null) {
            main.post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized"));
            return;
        }
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "empty placement id"));
            return;
        }
        loaded.add(placementId);
        Log.i(TAG, "loaded " + placementId);
        main.post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static synchronized void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (app == null) {
            main.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Unity Ads is not initialized"));
            return;
        }
        if (!loaded.remove(placementId)) {
            main.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "placement " + placementId + " is not ready"));
            return;
        }
        Log.i(TAG, "showed " + placementId);
        main.post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
