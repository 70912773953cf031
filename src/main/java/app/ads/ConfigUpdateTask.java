/*
 * Applies a newly received settings object to the ConfigManager held by the owning ResponseTask's
 * binding. run caches the raw JSON, then strips keys named as removed by both the remote settings
 * and the local store. It then applies a global size limit and per-key limits read from the store.
 * The payload goes to the controller on the background handler, and the manager applies the
 * resulting JSON.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigUpdateTask extends AdLoadCallback {
    public final JSONObject settings;
    public final ResponseTask owner;

    public ConfigUpdateTask(ResponseTask responseTask, JSONObject jSONObject) {
        this.owner = responseTask;
        this.settings = jSONObject;
    }

    @Override // app.ads.AdLoadCallback
    public final void run() {
        bridge.Binding binding = this.owner.callback;
        JSONObject jSONObject = this.settings;
        ((ConfigManager) binding.value).cache.put(jSONObject);
        ConfigManager configManager = (ConfigManager) binding.value;
        SessionCompleteTask completeTask = new SessionCompleteTask(binding);
        synchronized (configManager.controller) {
        }
        storage.SettingsStore settingsStore = configManager.getSettings();
        RemoteSettings remoteSettings = (RemoteSettings) settingsStore.remote;
        JSONObject remoteJson = remoteSettings.json;
        String removedKeysKey = remoteSettings.removedKeysKey;
        // Removal names come from two sources: the remote settings array under removedKeysKey and
        // a second array in the local store. Either may be missing, which leaves that source
        // empty.
        List removedKeys = new ArrayList<>();
        JSONArray removedArray = remoteJson.optJSONArray(removedKeysKey);
        if (removedArray != null) {
            removedKeys = JsonUtils.toStringList(removedArray);
        }
        JSONObject values;
        synchronized (settingsStore) {
            values = (JSONObject) settingsStore.values;
        }
        String extraKey = StringFog.decrypt("", "");
        ArrayList emptyList = new ArrayList<>();
        JSONArray extraArray = values.optJSONArray(extraKey);
        removedKeys.addAll(extraArray != null ? JsonUtils.toStringList(extraArray) : emptyList);
        for (String name : (List<String>) removedKeys) {
            jSONObject.remove(name);
        }
        ConfigPayload payload = new ConfigPayload(jSONObject);
        PayloadHolder payloadHolder = new PayloadHolder(payload);
        storage.SettingsStore settingsStore2 = configManager.getSettings();
        // The global limit defaults to 1000000 when the SDK config allows overrides and the store
        // enables them, and otherwise to 9850; the store can supply its own value under either
        // key.
        boolean useOverride = false;
        if (SdkConfigHolder.getConfig().overridesAllowed) {
            JSONObject current;
            synchronized (settingsStore2) {
                current = (JSONObject) settingsStore2.values;
            }
            useOverride = current.optBoolean(StringFog.decrypt("", ""), false);
        }
        int optInt;
        if (useOverride) {
            JSONObject current;
            synchronized (settingsStore2) {
                current = (JSONObject) settingsStore2.values;
            }
            optInt = current.optInt(StringFog.decrypt("", ""), 1000000);
        } else {
            JSONObject current;
            synchronized (settingsStore2) {
                current = (JSONObject) settingsStore2.values;
            }
            optInt = current.optInt(StringFog.decrypt("", ""), 9850);
        }
        // Per-key limits come from an object in the store; entries that are negative or not
        // integers (optInt falls back to -1) are skipped, so {a: 5, b: -2} yields only a=5.
        HashMap hashMap = new HashMap();
        JSONObject current;
        synchronized (settingsStore2) {
            current = (JSONObject) settingsStore2.values;
        }
        JSONObject jSONObject2 = current.optJSONObject(StringFog.decrypt("", ""));
        if (jSONObject2 != null) {
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                int optInt2 = jSONObject2.optInt(next, -1);
                if (optInt2 >= 0) {
                    hashMap.put(next, Integer.valueOf(optInt2));
                }
            }
        }
        // Limits are applied under the holder's lock, and only if the payload has JSON.
        synchronized (payloadHolder) {
            JSONObject payloadJson = payloadHolder.payload.json;
            if (payloadJson != null) {
                JsonUtils.applyLimits(payloadJson, optInt, hashMap);
            }
        }
        ConfigController controller = configManager.controller;
        synchronized (controller) {
        }
        AdAdapterHelper.getBackgroundHandler().post(new ConfigApplyRunnable(controller, payload, callbackTask2));
        JSONObject result;
        synchronized (payloadHolder) {
            result = payloadHolder.payload.json;
        }
        // The manager applies the JSON read under the holder lock after limiting, which is null if
        // the payload had none.
        configManager.apply(result);
    }
}
