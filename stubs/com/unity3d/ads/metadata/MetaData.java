/*
 * Stand-in for Unity Ads' metadata: values set are kept in the app's "unityads-metadata"
 * preferences, and logged, when committed.
 */
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {
    private final Context context;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public MetaData(Context context) {
        this.context = context;
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        // Always true here, whatever is given, where the SDK's set can report failure.
        return true;
    }

    public void commit() {
        SharedPreferences.Editor editor = context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
            Log.i("UnityAds", "metadata " + entry.getKey() + "=" + entry.getValue());
        }
        editor.apply();
    }
}
