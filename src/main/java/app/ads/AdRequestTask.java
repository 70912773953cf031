/*
 * Builds the request URL from the host base URL and a configured path, then sends the request
 * parameters on a background thread. The URL path comes from the endpoint settings: the secondary
 * path when the global config asks for it, otherwise the primary one. The settings' JSON data may
 * override either default. The task reads shared config and settings objects under their own
 * locks. It feeds a RequestRunner that wraps the client, a DeferredCallback over the owning
 * request, and a TaskQueue. Nothing is sent when the URL is empty or the client is closed.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import config.ConfigRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class AdRequestTask extends Task2 {
  public final RequestTracker owner;
  public final JSONObject params;

  public AdRequestTask(RequestTracker requestTracker, JSONObject params) {
    this.owner = requestTracker;
    this.params = params;
  }

  @Override
  public final void run() {
    ConfigRequest request = this.owner.request;
    ((AdConfig2) request.config).paramsHolder.update(params);
    AdConfig2 adConfig2 = (AdConfig2) request.config;
    RequestClient client = adConfig2.client;
    HostInfo hostInfo = adConfig2.hostInfo;
    String optString;
    // Both branches follow the same rule. If the settings JSON has the nested object, its value
    // wins; if the object or the key is missing, the settings field is used.
    if (SdkConfigHolder.getConfig().useSecondaryPath) {
      EndpointSettings settings = adConfig2.getSettings();
      JSONObject settingsData;
      // Take a snapshot of the settings data under the settings lock, so a concurrent writer
      // cannot swap it in the middle of the read.
      synchronized (settings) {
        settingsData = (JSONObject) settings.data;
      }
      JSONObject optJSONObject = settingsData.optJSONObject(StringFog.decrypt("", ""));
      optString = optJSONObject != null ? optJSONObject.optString(StringFog.decrypt("", ""), settings.secondaryPath) : settings.secondaryPath;
    } else {
      EndpointSettings settings2 = adConfig2.getSettings();
      JSONObject settingsData2;
      synchronized (settings2) {
        settingsData2 = (JSONObject) settings2.data;
      }
      JSONObject optJSONObject2 = settingsData2.optJSONObject(StringFog.decrypt("", ""));
      optString = optJSONObject2 != null ? optJSONObject2.optString(StringFog.decrypt("", ""), settings2.primaryPath) : settings2.primaryPath;
    }
    String baseUrl = hostInfo.baseUrl;
    StringBuilder sb = new StringBuilder();
    // A null base URL or path is replaced with an empty string. A missing part therefore shortens
    // the URL instead of inserting the text "null".
    com.mbridge.msdk.advanced.manager.e_2.x(baseUrl == null ? "" : baseUrl, "", "", sb);
    String url = sb.append(optString == null ? "" : optString).toString();
    DeviceData deviceData = ((AdConfig2) request.config).device.data;
    Context context = ((AdConfig2) request.config).context;
    ConfigStore configStore = SdkConfigHolder.getConfig();
    JSONObject configData;
    synchronized (configStore) {
      configData = (JSONObject) configStore.data;
    }
    // True only when the config flag is set and the saved version differs from the current one. A
    // missing flag defaults to false.
    boolean optBoolean = configData.optBoolean(configStore.flagKey, false) && configStore.savedVersion != configStore.currentVersion();
    DeferredCallback callback = new DeferredCallback(request);
    client.getClass();
    // An empty URL is reported and no request is made.
    if (!TextUtils.isEmpty(url)) {
      TaskQueue queue = new TaskQueue(params, url, deviceData, context, optBoolean);
      // A closed client only logs. The callback is never run, so the request gets no response from
      // this task.
      if (client.closed) {
        Logger2.log(RequestClient.TAG, StringFog.decrypt("", ""));
      } else {
        RequestRunner runner = new RequestRunner(client, callback, queue);
        try {
          // Each request gets its own single-thread executor. shutdown() lets the queued runner
          // finish, then the thread ends, so no executor is kept between calls.
          ExecutorService executor = Executors.newSingleThreadExecutor();
          executor.execute(runner);
          executor.shutdown();
          return;
        } catch (Throwable th) {
          ReflectionBase.reportError(th, AsyncRunner.TAG, false, StringFog.decrypt("", ""));
          return;
        }
      }
    } else {
      String tag = RequestClient.TAG;
      Logger2.report(tag, tag, StringFog.decrypt("", ""), true);
    }
  }
}
