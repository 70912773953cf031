/*
 * Starts a config fetch. It records the given JSON with the host's metrics, then builds a request
 * URL from the app config's base URL and a path read from remote settings. The path key pair and
 * fallback depend on whether SDK settings select the secondary endpoint. A flag derived from SDK
 * settings and the saved version goes into the listener, and a continuation built on the work
 * holder goes into the fetch runnable. An empty URL or a stopped requester ends the task after a
 * log line, before any thread is started.
 */
package app.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.work.WorkHolder;
import layout.node.LogFormatter;
import support.Continuation2;

public final class LoadConfigTask extends Task2 {
    public final ConfigLoader owner;
    public final JSONObject data;

    public LoadConfigTask(ConfigLoader configLoader, JSONObject jsonObject) {
        this.owner = configLoader;
        this.data = jsonObject;
    }

    @Override
    public final void execute() {
        WorkHolder workHolder = this.owner.workHolder;
        JSONObject jsonObject = this.data;
        ((AdInitHost) workHolder.registry).metrics.track(jsonObject);
        AdInitHost adInitHost = (AdInitHost) workHolder.registry;
        ConfigRequester requester = adInitHost.initState;
        AppConfig config = adInitHost.config;
        // The two branches read the same settings object and differ only in which keys they look
        // up and which default path they fall back to.
        boolean useSecondary = SdkSettingsHolder.instance().secondaryEndpoint;
        String path;
        if (!useSecondary) {
            RemoteSettings settings = adInitHost.remoteSettings();
            JSONObject settingsData;
            // The settings data is read under the settings lock; the nested object and its key are
            // then looked up outside it.
            synchronized (settings) {
                settingsData = (JSONObject) settings.data;
            }
            JSONObject object = settingsData.optJSONObject(StringFog.decrypt("", ""));
            if (object != null) {
                // When the nested object lacks the key, optString returns the default path.
                path = object.optString(StringFog.decrypt("", ""), settings.defaultPath);
            } else {
                path = settings.defaultPath;
            }
        } else {
            RemoteSettings settings = adInitHost.remoteSettings();
            JSONObject settingsData;
            synchronized (settings) {
                settingsData = (JSONObject) settings.data;
            }
            JSONObject object = settingsData.optJSONObject(StringFog.decrypt("", ""));
            if (object != null) {
                path = object.optString(StringFog.decrypt("", ""), settings.secondaryDefaultPath);
            } else {
                path = settings.secondaryDefaultPath;
            }
        }
        String baseUrl = config.baseUrl;
        if (baseUrl == null) {
            baseUrl = "";
        }
        StringBuilder sb = new StringBuilder();
        LogFormatter.appendParts(baseUrl, "", "", sb);
        // A null path is replaced with an empty string, because StringBuilder.append would
        // otherwise add the text null.
        if (path == null) {
            path = "";
        }
        sb.append(path);
        String url = sb.toString();
        AdInitHost adInitHost2 = (AdInitHost) workHolder.registry;
        ClientInfo clientInfo = adInitHost2.environment.clientInfo;
        Context context = adInitHost2.appContext;
        SdkSettings sdkSettings = SdkSettingsHolder.instance();
        JSONObject settingsJson;
        synchronized (sdkSettings) {
            settingsJson = (JSONObject) sdkSettings.data;
        }
        // True only when the settings enable flagKey and the saved version differs from the
        // current one; for example, a saved version of 3, a current version of 4 and the key set
        // to true give true.
        boolean flag = settingsJson.optBoolean(sdkSettings.flagKey, false) && sdkSettings.savedVersion != sdkSettings.currentVersion();
        Continuation2 continuation = new Continuation2(workHolder, 14);
        requester.getClass();
        // An empty URL stops the task after a debug log, before the listener is even built.
        if (TextUtils.isEmpty(url)) {
            String tag = ConfigRequester.TAG;
            Logger.debug(tag, tag, StringFog.decrypt("", ""), true);
            return;
        }
        AdListener adListener = new AdListener(jsonObject, url, clientInfo, context, flag);
        // A stopped requester is checked after the listener is built but before any executor is
        // created.
        if (requester.stopped) {
            Logger.info(ConfigRequester.TAG, StringFog.decrypt("", ""));
            return;
        }
        FetchRunnable fetchRunnable = new FetchRunnable(requester, continuation, adListener);
        String tag = DefaultValues.TAG;
        try {
            // A new single-thread executor is made per call; calling shutdown right after execute
            // still lets the submitted runnable run, and the thread ends once it finishes.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(fetchRunnable);
            executor.shutdown();
        } catch (Throwable th) {
            // Failures to create or start the executor are logged rather than rethrown, so the
            // task returns normally.
            MessageBuilder.logError(DefaultValues.TAG, StringFog.decrypt("", ""), th, false);
        }
    }
}
