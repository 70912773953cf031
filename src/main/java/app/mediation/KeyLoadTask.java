/*
 * Loads one key through the owning load task's cache unless that cache has been stopped. On any
 * throwable it tells the cache's listener on the main thread that the load failed. It stores the
 * text of the root cause in the cache's error map under the owner's name, then reports the error.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import events.LoadListener;

import java.util.HashMap;

public final class KeyLoadTask extends BaseTask {
    public final String key;
    public final LoadTask owner;

    public KeyLoadTask(LoadTask loadTask, String key) {
        this.owner = loadTask;
        this.key = key;
    }

    @Override
    public final void run() {
        // A stopped cache skips both the load and all failure reporting.
        if (this.owner.cache.stopped.get()) {
            return;
        }
        Logger.log(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.key);
        LoadTask loadTask = this.owner;
        try {
            loadTask.cache.load(loadTask.context, loadTask.name, this.key, loadTask.options, loadTask.callback);
        } catch (Throwable th) {
            LoadListener listener = this.owner.cache.listener;
            if (listener != null) {
                ThreadUtils.runOnMainThreadNow(new StateUpdateTask(listener, this.key, CampaignEvent.LOAD_FAILED));
            }
            AdCache adCache = this.owner.cache;
            HashMap map;
            // The map is fetched under the cache's lock, and the put below takes the same lock
            // again.
            synchronized (adCache) {
                map = adCache.errors;
            }
            String str = this.owner.name;
            // Record the root cause of the failure.
            Throwable th2;
            // Follows getCause to the deepest throwable; for a wrapper around an IOException, the
            // IOException's text is what gets stored.
            for (th2 = th; th2.getCause() != null; th2 = th2.getCause()) {
            }
            synchronized (adCache) {
                // The entry is keyed by the owner's name, not by the key, so a later failure for
                // the same name overwrites the earlier one.
                map.put(str, th2.toString());
            }
            AdUtils.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.key, th, true, true, true);
        }
    }
}
