/*
 * Stores one payload as JSON in the storage owned by the TaggedKey, under the store's prefix
 * followed by the payload key. The write is skipped when the counter for the store key reports
 * more than 10000, when the payload cannot be serialized, or when the combined key is empty.
 * Because the callback is posted in finally, it is handed to a background thread whenever it is
 * not null, whatever happened.
 */
package app.mediation;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;

import app.storage.StorageImpl;

public final class SendTask extends BaseTask {

    public final TaggedKey store;
    public final TaskPayload payload;
    public final TaskCallback callback;

    public SendTask(TaggedKey store, TaskPayload payload, TaskCallback callback) {
        this.store = store;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TaskPayload payload = this.payload;
        TaskCallback callback = this.callback;
        TaggedKey store = this.store;

        try {
            StorageProxy accessor = store.owner;

            // Counter key is the store value plus a fixed suffix, separate from the keys that
            // payloads are written under.
            String key = store.value + StringFog.decrypt("", "");
            StorageImpl impl = (StorageImpl) accessor.storage;
            impl.getClass();

            int count = 0;
            // Counter failures are swallowed and leave count at 0, so the write goes ahead.
            try {
                count = ((Counter) impl.counter).count(key);
            } catch (Throwable ignore) {
                // ignore
            }

            store.getClass();

            // The limit includes 10000: a count of 10000 still writes, and 10001 skips.
            if (count <= 10000) {
                store.getClass();

                // create storable key
                String name = payload.key;
                String origin = store.value + name;
                // Empty only when both parts are empty strings; a null part is concatenated as
                // "null".
                if (!TextUtils.isEmpty(origin)) {
                    // json data
                    String snapshot = null;
                    try {
                        snapshot = payload.toJson().toString();
                    } catch (JSONException ignore) {
                        // A serialization failure drops the write without logging; finally still
                        // posts the callback.
                        return;
                    }
                    String log = StringFog.decrypt("", "");
                    Logger.debug(TaggedKey.describe(store), log, StringFog.decrypt("", ""), snapshot, true);

                    // write
                    store.owner.put(origin, snapshot);
                } else {
                    String warn = StringFog.decrypt("", "");
                    Logger.error(TaggedKey.describe(store), warn, StringFog.decrypt("", ""), null, null, true);
                }
            }
        } finally {
            // Runs on every exit path, including the early return and any exception.
            if (callback != null) {
                ThreadUtils.runOnBackgroundThreadNow(callback);
            }
        }
    }
}
