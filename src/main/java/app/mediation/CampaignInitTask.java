/*
 * Runs one initialization pass for an ad network entry tied to a placement: it builds a JSON entry
 * for the network, stores it in the registry's cache, and then skips, schedules a campaign load,
 * or fails. A load is skipped when the settings status equals a fixed value or the placement is
 * already loaded. Otherwise the status is checked against the config's version range, unless a
 * remote-config switch turns that check off. Compatible entries post a CampaignLoadRunnable at
 * once or park it in the listener's pending queue, while incompatible ones notify an ERROR, report
 * it and may fail the init listener. Event-listener callbacks are posted with runOnMainThreadNow,
 * and onFailure notifies EXCEPTION and reports the given throwable.
 */
package app.mediation;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.EventListener2;
import app.queue.PendingQueue;
import app.tasks.DelayedRunnable;
import app.text.Strings;

public final class CampaignInitTask extends Task2 {
    public final Registry adManager;
    public final AdSessionManager request;
    public final String placementId;
    public final String logPrefix;

    public CampaignInitTask(Registry adQualitySdk, AdSessionManager adQualityModules, String placementId, String logPrefix) {
        this.adManager = adQualitySdk;
        this.request = adQualityModules;
        this.placementId = placementId;
        this.logPrefix = logPrefix;
    }

    @Override
    public final void execute() throws JSONException {
        // The entry is flagged before caching, and the cache keeps this same JSONObject, so the
        // puts and removes later in this method change what the cache holds.
        JSONObject libraryJson = Registry.buildEntry(this.adManager, this.request);
        libraryJson.put(StringFog.decrypt("", ""), true);

        HashMap cache;
        // Only the lookup of the cache map is done under the adManager monitor; the put keyed by
        // config id replaces any earlier entry for the same id.
        synchronized (this.adManager) {
            cache = this.adManager.cache;
        }
        cache.put(this.request.config.id, libraryJson);

        // This status string drives both the skip check and the version comparisons below.
        String normalizedStatus = this.request.settings.getStatus();
        EventListener2 eventListener = this.adManager.listener;

        if (StringFog.decrypt("", "").equals(normalizedStatus)) {
            Logger.log(StringFog.decrypt("", ""), this.request.config.name +
                    StringFog.decrypt("", ""));
            // With a null listener the skip is only logged.
            if (eventListener != null) {
                ThreadUtils.runOnMainThreadNow(new ListenerNotifyTask(
                        eventListener, this.placementId, AdStatus.SKIPPED
                ));
            }
        } else if (this.adManager.isLoaded(this.placementId)) {
            Logger.log(StringFog.decrypt("", ""), this.request.config.name +
                    StringFog.decrypt("", ""));
            if (eventListener != null) {
                ThreadUtils.runOnMainThreadNow(new ListenerNotifyTask(
                        eventListener, this.placementId, AdStatus.SKIPPED
                ));
            }
            // Unlike the first skip branch, the already-loaded case also sets a flag on the cached
            // entry.
            libraryJson.put(StringFog.decrypt("", ""), true);
        } else {
            SdkSettings sdkSettings = SdkSettingsHolder.get();
            JSONObject remoteConfigJson;
            synchronized (sdkSettings) {
                remoteConfigJson = (JSONObject) sdkSettings.json;
            }
            // optBoolean yields false when the key is absent, so the version check stays on unless
            // remote config explicitly turns it off.
            boolean killSwitchOn = remoteConfigJson.optBoolean(sdkSettings.versionCheckDisabledKey);

            // The SDK version must lie within the configured range unless it is the wildcard version
            boolean sdkIncompatible = !killSwitchOn
                    && !Registry.WILDCARD_VERSION.equals(normalizedStatus)
                    && (TextUtils.isEmpty(normalizedStatus)
                    || AdUtils.compareVersions(normalizedStatus, this.request.config.minVersion) < 0
                    || AdUtils.compareVersions(normalizedStatus, this.request.config.maxVersion) > 0);

            // Example: with the switch off, an empty status is always incompatible, and a
            // non-wildcard status that compareVersions ranks below minVersion or above maxVersion
            // is incompatible too; with the switch on every status passes.
            if (!sdkIncompatible) {
                CampaignLoadRunnable loadTask = new CampaignLoadRunnable(
                        this.adManager, this.request, this.placementId);
                boolean isInitialized;
                // isEnabled is read under the request monitor; when it is true the load runs
                // immediately, otherwise the listener's pending queue decides, and with no
                // listener no load is posted.
                synchronized (this.request) {
                    isInitialized = this.request.settings.isEnabled();
                }
                if (isInitialized) {
                    ThreadUtils.postToBackgroundThread(loadTask);
                } else if (eventListener != null) {
                    PendingQueue queue = (PendingQueue) eventListener.pendingQueue;
                    if (queue == null) {
                        ThreadUtils.postToBackgroundThread(loadTask);
                    } else {
                        // Only the queued path uses this wrapper; the direct posts send loadTask
                        // itself.
                        DelayedRunnable delayedTask = new DelayedRunnable(loadTask, 3);
                        if (queue.initialized) {
                            ThreadUtils.postToBackgroundThread(loadTask);
                        } else {
                            ((ArrayList) queue.pending).add(new PendingLoad(
                                    this.placementId, delayedTask, System.currentTimeMillis()));
                            // The pending entry carries the current time; when the queue reports
                            // queued work, each entry not yet marked notified gets one QUEUED
                            // callback, so no entry is reported twice.
                            if (queue.reportQueued) {
                                // Iterating a copy keeps the loop on a snapshot of the pending
                                // list.
                                for (PendingLoad pendingLoad : new ArrayList<PendingLoad>((ArrayList) queue.pending)) {
                                    if (!pendingLoad.notified) {
                                        pendingLoad.notified = true;
                                        EventListener2 queueListener = (EventListener2) queue.listener;
                                        ThreadUtils.runOnMainThreadNow(new ErrorNotifyTask(
                                                queueListener, pendingLoad.placementId,
                                                CampaignEvent.QUEUED
                                        ));
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // The incompatible path marks the cached entry false, notifies ERROR and passes
                // the status to AdUtils.reportError.
                libraryJson.put(StringFog.decrypt("", ""), false);
                if (eventListener != null) {
                    ThreadUtils.runOnMainThreadNow(new ErrorNotifyTask(
                            eventListener, this.placementId,
                            CampaignEvent.ERROR
                    ));
                }

                String tag = StringFog.decrypt("", "");
                StringBuilder sb = new StringBuilder();
                sb.append(this.logPrefix);
                AdUtils.appendVersion("", "", normalizedStatus, sb);
                String message = AdUtils.buildMessage("", "", sb);
                AdUtils.reportError(tag,
                        message, null, true, true, false);

                boolean reported;
                synchronized (this.request) {
                    reported = this.request.settings.isEnabled();
                }
                // The init listener hears of the failure only when settings are enabled, with a
                // message made of the config name followed by the current status.
                if (reported) {
                    InitListenerProxy initListener;
                    synchronized (this.adManager) {
                        initListener = this.adManager.initListener;
                    }
                    StringBuilder failureMessage = new StringBuilder();
                    Strings.appendAll(this.request.config.name, "", "", failureMessage);
                    initListener.adQualitySdkInitFailed(
                            ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET,
                            AdUtils.buildMessage("", "",
                                    failureMessage.append(this.request.settings.getStatus())
                            ));
                }

                // This branch removes the field itself and returns, skipping the shared removal at
                // the end of execute.
                libraryJson.remove(StringFog.decrypt("", ""));
                return;
            }
        }

        // Skip and compatible paths end here, removing a field from the cached entry after the
        // load has been posted or queued.
        libraryJson.remove(StringFog.decrypt("", ""));
    }

    @Override
    public final void onFailure(Throwable t) {
        // The listener, if any, gets an EXCEPTION event for this placement on the main thread, and
        // the throwable goes to reportError with the placement id appended to the message.
        EventListener2 eventListener = this.adManager.listener;
        if (eventListener != null) {
            ThreadUtils.runOnMainThreadNow(new ErrorNotifyTask(
                    eventListener, this.placementId,
                    CampaignEvent.EXCEPTION
            ));
        }
        AdUtils.reportError(StringFog.decrypt("", ""),
                StringFog.decrypt("", "") + this.placementId,
                t, true, true, true);
    }
}
