/*
 * Builds a request payload, adds the stored JSON array under a decrypted key, and hands the result
 * to an AdRequestTask on a background thread.
 */
package app.ads;

import app.callbacks.ResultCallback;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPutTask extends AdLoadCallback {
    public final PayloadBuilder payloadBuilder;
    public final boolean enabled;
    public final JSONArray entries;
    public final ResultCallback resultCallback;

    public JsonPutTask(PayloadBuilder payloadBuilder, boolean z, JSONArray jSONArray, ResultCallback resultCallback) {
        this.payloadBuilder = payloadBuilder;
        this.enabled = z;
        this.entries = jSONArray;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void run() throws JSONException {
        // The builder gets a null first argument, the enabled flag and two false flags.
        JSONObject payload = this.payloadBuilder.build(null, this.enabled, false, false);
        try {
            payload.put(StringFog.decrypt("", ""), this.entries);
        } catch (JSONException e) {
            String tag = StringFog.decrypt("", "");
            Logger.error(tag, tag, StringFog.decrypt("", ""), e, null, false);
        }
        // The network-side work runs in the background, so run itself returns right after
        // scheduling.
        ThreadUtils.runInBackground(new AdRequestTask(this, payload));
    }
}
