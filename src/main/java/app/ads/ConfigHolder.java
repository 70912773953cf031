/*
 * Holds configuration keys and JSON state. It has three shared key constants and six per-instance
 * key strings, all from StringFog.decrypt. It also keeps a fixed list of values, an empty items
 * list, a mutable data object and a defaults object that the constructor fills.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigHolder {
    public static final String KEY_ONE = StringFog.decrypt("", "");
    public static final String KEY_TWO = StringFog.decrypt("", "");
    public static final String KEY_THREE = StringFog.decrypt("", "");
    /**
     * Arrays.asList returns a fixed-size list, so add or remove on values throws
     * UnsupportedOperationException.
     */
    public final List values = Arrays.asList(new String[]{StringFog.decrypt("", ""), StringFog.decrypt("", ""), ""});
    public final ArrayList items = new ArrayList();
    public final String firstKey;
    public final String secondKey;
    public final String thirdKey;
    public final String fourthKey;
    public final String fifthKey;
    public final String sixthKey;
    /**
     * Not final, unlike defaults, so the whole data object may be replaced after construction.
     */
    public JSONObject data;
    public final JSONObject defaults;

    public ConfigHolder() {
        List asList = Arrays.asList(new String[]{StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", "")});
        this.firstKey = StringFog.decrypt("", "");
        this.secondKey = StringFog.decrypt("", "");
        this.thirdKey = StringFog.decrypt("", "");
        this.fourthKey = StringFog.decrypt("", "");
        this.fifthKey = StringFog.decrypt("", "");
        this.sixthKey = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        this.data = new JSONObject();
        this.defaults = new JSONObject();
        try {
            // Each of the four names maps to the same decrypted value; if two names were equal,
            // the later put would overwrite the earlier one.
            for (String put : (List<String>) asList) {
                this.defaults.put(put, StringFog.decrypt("", ""));
            }
        } catch (JSONException e) {
        }
    }
}
