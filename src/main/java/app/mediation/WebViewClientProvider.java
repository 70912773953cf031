/*
 * Returns the WebViewClient or WebChromeClient currently set on a WebView. On API 26 and later, if
 * a settings flag allows it, a one-time check tests whether the platform getter returns the exact
 * instance set on a scratch WebView; if it does, the getter's result is returned. Otherwise
 * initProbeClients runs once. It puts known marker clients on a scratch WebView and sends requests
 * built from ProbeConfig method lists and delays, to learn whether the primary or backup lookup
 * path finds those markers. The resulting ProbeState decides which path tryWithFallback takes on
 * the real WebView.
 */
package app.mediation;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.support.AdUtils;

public abstract class WebViewClientProvider {

    public static final String TAG = StringFog.decrypt("", "");


    /**
     * Cleared before the first view-client check runs, so that check is tried at most once, even
     * if it throws.
     */
    public static boolean isJsonValue = true;

    /**
     * The WebChromeClient counterpart of isJsonValue.
     */
    public static boolean isSplitJsonValue = true;
    /**
     * Lets initProbeClients probe at most once; it is cleared before the probe starts.
     */
    public static boolean isFieldJsonValue = true;
    /**
     * Set only when getWebViewClient returned the very instance set on the scratch view, which
     * lets createWebViewClient use the platform getter directly.
     */
    public static boolean isJsonTokenSplit = false;
    public static boolean isSplitTagValue = false;
    /**
     * Replaced by initProbeClients with the probe result for the view-client lookup, and read by
     * createWebViewClient.
     */
    public static ProbeState typesPacked = new ProbeState();
    /**
     * Replaced by initProbeClients with the probe result for the chrome-client lookup, and read by
     * createWebChromeClient.
     */
    public static ProbeState debugResult = new ProbeState();

    public static WebViewClient createWebViewClient(WebView webView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MeasureFlags settings = getSettingsHolder();
            JSONObject json;
            synchronized (settings) {
                json = (JSONObject) settings.json;
            }
            // Defaults to true, so a missing key leaves the platform-getter path enabled.
            if (json.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = webView.getContext();
                if (isJsonValue) {

                    try {
                        isJsonValue = false;
                        WebView webView2 = new WebView(context);
                        ProbeWebViewClient probeWebViewClient = new ProbeWebViewClient(null, new BlankWebViewClient());
                        webView2.setWebViewClient(probeWebViewClient);
                        // Compares identity, so a getter that returns a wrapped or different
                        // object turns the shortcut off.
                        isJsonTokenSplit = probeWebViewClient == webView2.getWebViewClient();
                    } catch (Throwable th) {
                        // If the check throws, isJsonTokenSplit keeps its last value, and since
                        // isJsonValue is already cleared, the check never runs again.
                        MessageBuilder.report(TAG, StringFog.decrypt("",
                                ""), th, false);
                    }
                }

                if (isJsonTokenSplit) {
                    return webView.getWebViewClient();
                }
            }
        }

        initProbeClients(webView.getContext());


        ResultHolder issue3 = tryWithFallback(webView, new DefaultSource(4), typesPacked);
        // A null here means neither probed path is enabled or the lookup threw, and the caller
        // gets a RuntimeException instead of a null client.
        if (issue3 == null) {
            throw new RuntimeException(StringFog.decrypt("",
                    ""));
        }
        return (WebViewClient) ((FieldResultHolder) issue3).getValue();
    }

    /**
     * The synchronized static method already holds the class monitor, so the inner block takes the
     * same reentrant lock again.
     */
    public static synchronized MeasureFlags getSettingsHolder() {
        MeasureFlags measureFlags;
        synchronized (WebViewClientProvider.class) {

            measureFlags = ConfigHolder.getInstance().measureFlags;

        }
        return measureFlags;
    }


    /**
     * Tests whether the lookup paths find callbackInvoker, the marker client set on webView. The
     * primary request uses the configured method list, or defaultMethods when the key is missing,
     * with a delay that defaults to 7. If it returns the marker, method is set. If it returns
     * another value, that value is fed to a backup request with the backup list and a delay that
     * defaults to 2, and methodBackup is set only if that request yields the marker. A null first
     * result leaves both flags unset.
     */
    public static ProbeState probeClient(WebView webView, CallbackInvoker callbackInvoker, ValueSource source){
        ProbeState probeState = new ProbeState();
        ProbeConfig probeConfig = (ProbeConfig) getSettingsHolder().flags;
        JSONObject json = probeConfig.json;
        JSONArray methods = json.optJSONArray(probeConfig.methodsKey);
        List fallbacks = methods == null ? probeConfig.defaultMethods : JsonArrays.toList(methods);
        ProbeConfig delayConfig = (ProbeConfig) getSettingsHolder().flags;
        ResultHolder defaultMethod = createRequest(webView, source, fallbacks, delayConfig.json.optInt(delayConfig.delayKey, 7));
        if (defaultMethod != null) {
            Object result = ((FieldResultHolder) defaultMethod).getValue();
            // Identity comparison, so only the exact marker instance counts as a hit.
            if (result == callbackInvoker) {
                probeState.method = true;
            } else {

                ProbeConfig probeConfig2 = (ProbeConfig) getSettingsHolder().flags;
                JSONObject json2 = probeConfig2.json;
                ArrayList defaultBackupMethods = probeConfig2.defaultBackupMethods;
                JSONArray backupMethods = json2.optJSONArray(probeConfig2.backupMethodsKey);
                ArrayList fallbackList = backupMethods != null ? JsonArrays.toList(backupMethods) : defaultBackupMethods;

                ProbeConfig probeConfig3 = (ProbeConfig) getSettingsHolder().flags;
                ResultHolder resultHolder2 = createRequest(result, source, fallbackList, probeConfig3.json.optInt(probeConfig3.backupDelayKey, 2));
                if (resultHolder2 != null && ((FieldResultHolder) resultHolder2).getValue() == callbackInvoker) {
                    probeState.methodBackup = true;
                }
            }
        }
        return probeState;
    }

    /**
     * Runs the probed path on the real WebView. The primary request runs when either flag is set.
     * The backup request runs on the primary result only when methodBackup is set and that
     * result's runtime class differs from the declared type of the holder's field. With neither
     * flag set, or on any Throwable, which is reported and not rethrown, it returns null.
     */
    public static ResultHolder tryWithFallback(WebView webView, ValueSource source, ProbeState probeState) {
        ResultHolder resultHolder;
        try {
            if (probeState.method || probeState.methodBackup) {
                ProbeConfig probeConfig = (ProbeConfig) getSettingsHolder().flags;
                JSONObject json = probeConfig.json;
                String methodsKey = probeConfig.methodsKey;
                List defaultMethods = probeConfig.defaultMethods;
                JSONArray methods = json.optJSONArray(methodsKey);
                List fallbacks = methods != null ? JsonArrays.toList(methods) : defaultMethods;
                ProbeConfig delayConfig = (ProbeConfig) getSettingsHolder().flags;

                resultHolder = createRequest(webView, source, fallbacks, delayConfig.json.optInt(delayConfig.delayKey, 7));

                if (probeState.methodBackup && resultHolder != null) {
                    Object result = ((FieldResultHolder) resultHolder).getValue();
                    // An exact class match skips the backup request. A value whose class is a
                    // subclass of the field type, or unrelated to it, still goes through it.
                    if (result != null && !result.getClass().equals(((FieldResultHolder) resultHolder).valueField.getType())) {
                        ProbeConfig probeConfig2 =
                                (ProbeConfig) getSettingsHolder().flags;
                        JSONObject json2 = probeConfig2.json;
                        String backupMethodsKey = probeConfig2.backupMethodsKey;
                        ArrayList defaultBackupMethods = probeConfig2.defaultBackupMethods;
                        JSONArray backupMethods = json2.optJSONArray(backupMethodsKey);
                        ArrayList backupFallbacks = backupMethods != null ? JsonArrays.toList(backupMethods) : defaultBackupMethods;
                        ProbeConfig probeConfig3 = (ProbeConfig) getSettingsHolder().flags;
                        resultHolder = createRequest(result, source, backupFallbacks, probeConfig3.json.optInt(probeConfig3.backupDelayKey, 2));

                    }
                }
                return resultHolder;
            }
        } catch (Throwable th) {
            MessageBuilder.report(TAG, StringFog.decrypt("", ""), th, false);
        }
        return null;
    }


    /**
     * The fallback list goes in both as the packet's ListArgument and in params, together with
     * index -1, the delay, and the classes of the source and the argument. The packet is then sent
     * against invoker through the shared RequestDispatcher instance.
     */
    public static ResultHolder createRequest(Object invoker, ValueSource source, List fallbacks, int delayMs) {
        RequestDispatcher dispatcher = (RequestDispatcher) RequestDispatcher.getInstance().dispatcher;
        ListArgument argument = new ListArgument(fallbacks);
        RequestPacket packet = new RequestPacket(14);
        RequestParams params = (RequestParams) packet.params;
        params.index = -1;
        packet.source = source;
        packet.argument = argument;
        params.fallbacks = fallbacks;
        params.delayMs = delayMs;
        params.sourceClass = source.getClass();
        params.argumentClass = ListArgument.class;
        return dispatcher.dispatch(invoker, packet);
    }

    /**
     * Follows the same flow as createWebViewClient for the chrome client, with AdUtils as the
     * source and debugResult as the probe state.
     */
    public static WebChromeClient createWebChromeClient(WebView webView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MeasureFlags settings = getSettingsHolder();
            JSONObject json;
            synchronized (settings) {
                json = (JSONObject) settings.json;
            }
            if (json.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = webView.getContext();
                if (isSplitJsonValue) {
                    // The flag is cleared before the scratch WebView is created, and this check
                    // has no try block, so an exception here reaches the caller and the check is
                    // not repeated.
                    isSplitJsonValue = false;
                    WebView webView2 = new WebView(context);
                    ProbeWebChromeClient probeWebChromeClient = new ProbeWebChromeClient(new BlankWebChromeClient());
                    webView2.setWebChromeClient(probeWebChromeClient);
                    isSplitTagValue = probeWebChromeClient == webView2.getWebChromeClient();
                }

                if (isSplitTagValue) {
                    return webView.getWebChromeClient();
                }
            }
        }

        initProbeClients(webView.getContext());


        ResultHolder request2 = tryWithFallback(webView, new AdUtils(), debugResult);
        if (request2 == null) {
            throw new RuntimeException(StringFog.decrypt("",
                    ""));
        }
        return (WebChromeClient) ((FieldResultHolder) request2).getValue();
    }

    /**
     * Both marker clients go on one scratch WebView, and each is probed with its own source.
     * Because the flag is cleared first, a failure is reported only once, and any probe state not
     * yet assigned keeps its previous value.
     */
    public static void initProbeClients(Context context) {
        if (isFieldJsonValue) {
            isFieldJsonValue = false;
            try {
                WebView webView = new WebView(context);
                ProbeWebViewClient probeWebViewClient = new ProbeWebViewClient(null, new BlankWebViewClient());
                webView.setWebViewClient(probeWebViewClient);
                ProbeWebChromeClient probeWebChromeClient = new ProbeWebChromeClient(new BlankWebChromeClient());
                webView.setWebChromeClient(probeWebChromeClient);
                // typesPacked is assigned before debugResult is probed, so a failure in the second
                // probe still keeps the first result.
                typesPacked = probeClient(webView, probeWebViewClient, new DefaultSource(4));

                debugResult = probeClient(webView, probeWebChromeClient, new AdUtils());
            } catch (Throwable th) {
                MessageBuilder.report(TAG, StringFog.decrypt("", ""), th, false);
            }
        }
    }
}
