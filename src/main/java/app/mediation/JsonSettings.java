/*
 * Holds four strings and a flag read from a JSONObject under keys got from StringFog.decrypt; a
 * null object leaves each field at its Java default of null or false.
 */
package app.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class JsonSettings {
    public boolean enabled;
    public String primary;
    public String quaternary;
    public String secondary;
    public String tertiary;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public JsonSettings(JSONObject json) {
        if (json != null) {
            // optString yields an empty string for a missing key and optBoolean yields false, so a
            // partial object does not throw.
            this.primary = json.optString(StringFog.decrypt("", ""));
            this.secondary = json.optString(StringFog.decrypt("", ""));
            this.tertiary = json.optString(StringFog.decrypt("", ""));
            this.quaternary = json.optString(StringFog.decrypt("", ""));
            this.enabled = json.optBoolean(StringFog.decrypt("", ""));
        }
    }
}
