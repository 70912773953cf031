package app.mediation;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

import layout.node.LogFormatter;

/**
 * Forwards web and view bridge callbacks into a ResolverContext. Each override picks a command
 * label, then dispatchCommand routes it together with the message, view, callback and Activity.
 * The async flag set at construction goes with every dispatch, so one instance is either always
 * asynchronous or always not. Overrides without a callback pass null, and those that receive the
 * host as Object cast it to Activity first.
 */
public final class WebBridgeHandler extends AdUtils {
    /**
     * Passed unchanged to every ResolverContext.dispatch call.
     */
    public final boolean async;
    public final ResolverContext bridge;

    public WebBridgeHandler(ResolverContext resolverContext, boolean isAsync) {
        super(4);
        this.bridge = resolverContext;
        this.async = isAsync;
    }

    @Override
    public final void onCallbackCommand(JSONObject message, WebView webView, WebCallback callback, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), message, webView, callback, activity);
    }

    @Override
    public final void onResultCommand(JSONObject message, WebView webView, WebResultCallback resultCallback, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), message, webView, resultCallback, activity);
    }

    @Override
    public final void onWebCommand(JSONObject message, WebView webView, Activity activity) {
        // No callback is available here, so the third slot is null.
        dispatchCommand(StringFog.decrypt("", ""), message, webView, null, activity);
    }

    @Override
    public final void onWebEvent(JSONObject message, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), message, webView, null, activity);
    }

    @Override
    public final void onResultRequest(JSONObject message, WebView webView, WebResultCallback resultCallback, Object obj) {
        // The cast throws ClassCastException if the host is not an Activity; a null host passes
        // through as null.
        Activity activity = (Activity) obj;
        dispatchCommand(StringFog.decrypt("", ""), message, webView, resultCallback, activity);
    }

    public final void dispatchCommand(String command, JSONObject message, View view, Object callback, Activity activity) {
        // Arrays.asList keeps null entries, so every dispatch carries exactly four positional
        // arguments (message, view, callback, activity) whether or not a callback exists. The
        // second boolean passed is always false.
        ResolverContext.dispatch(this.bridge, LogFormatter.format("", "", command), this.async, false, Arrays.asList(message, view, callback, activity));
    }

    @Override
    public final void onWebMessage(JSONObject message, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), message, webView, null, activity);
    }

    @Override
    public final void onCallbackRequest(JSONObject message, WebView webView, WebCallback callback, Object obj) {
        Activity activity = (Activity) obj;
        dispatchCommand(StringFog.decrypt("", ""), message, webView, callback, activity);
    }

    @Override
    public final void onResultQuery(JSONObject message, WebView webView, WebResultCallback resultCallback, Object obj) {
        Activity activity = (Activity) obj;
        dispatchCommand(StringFog.decrypt("", ""), message, webView, resultCallback, activity);
    }

    @Override
    public final void onViewCommand(JSONObject message, View view, Activity activity) {
        // Takes a plain View rather than a WebView; dispatchCommand accepts any View, so both
        // kinds share one path.
        dispatchCommand(StringFog.decrypt("", ""), message, view, null, activity);
    }

    @Override
    public final void onViewEvent(JSONObject message, View view, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), message, view, null, activity);
    }

    @Override
    public final void onResultEvent(JSONObject message, WebView webView, WebResultCallback resultCallback, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), message, webView, resultCallback, activity);
    }
}
