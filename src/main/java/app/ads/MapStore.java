/*
 * Holds three HashMaps for callbacks, sessions and pending entries, plus a helper that builds a
 * string key from four fields of a JSON object.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import org.json.JSONObject;

public final class MapStore {
    static {
        StringFog.decrypt("", "");
    }

    public final HashMap callbacks = new HashMap();
    public final HashMap sessions = new HashMap();
    public final HashMap pending = new HashMap();

    /**
     * store must be non-null because getClass() throws on null. A field that is absent adds
     * optString's default value, so the key is built without failing. The separator follows only
     * the first field.
     */
    public static String buildKey(MapStore store, JSONObject json) {
        store.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append(json.optString(StringFog.decrypt("", "")));
        sb.append(StringFog.decrypt("", ""));
        sb.append(json.optString(StringFog.decrypt("", "")));
        sb.append(json.optString(StringFog.decrypt("", "")));
        sb.append(json.optString(StringFog.decrypt("", "")));
        return sb.toString();
    }
}
