package app.mediation;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

import layout.node.LogFormatter;

public final class WebBridgeHandler extends AdUtils {
    public final boolean async;
    public final ResolverContext bridge;

    public WebBridgeHandler(ResolverContext resolverContext, boolean isAsync) {
        super(4);
        this.bridge = resolverContext;
        this.async = isAsync;
    }

    @Override
    public final void onCallbackCommand(JSONObject jSONObject, WebView webView, WebCallback callback, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, webView, callback, activity);
    }

    @Override
    public final void onResultCommand(JSONObject jSONObject, WebView webView, WebResultCallback resultCallback, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, webView, resultCallback, activity);
    }

    @Override
    public final void onWebCommand(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, webView, null, activity);
    }

    @Override
    public final void onWebEvent(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, webView, null, activity);
    }

    @Override
    public final void onResultRequest(JSONObject jSONObject, WebView webView, WebResultCallback resultCallback, Object obj) {
        Activity activity = (Activity) obj;
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, webView, resultCallback, activity);
    }

    public final void dispatchCommand(String str, JSONObject jSONObject, View view, Object obj, Activity activity) {
        ResolverContext.dispatch(this.bridge, LogFormatter.format("", "", str), this.async, false, Arrays.asList(jSONObject, view, obj, activity));
    }

    @Override
    public final void onWebMessage(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, webView, null, activity);
    }

    @Override
    public final void onCallbackRequest(JSONObject jSONObject, WebView webView, WebCallback callback, Object obj) {
        Activity activity = (Activity) obj;
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, webView, callback, activity);
    }

    @Override
    public final void onResultQuery(JSONObject jSONObject, WebView webView, WebResultCallback resultCallback, Object obj) {
        Activity activity = (Activity) obj;
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, webView, resultCallback, activity);
    }

    @Override
    public final void onViewCommand(JSONObject jSONObject, View view, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, view, null, activity);
    }

    @Override
    public final void onViewEvent(JSONObject jSONObject, View view, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, view, null, activity);
    }

    @Override
    public final void onResultEvent(JSONObject jSONObject, WebView webView, WebResultCallback resultCallback, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, webView, resultCallback, activity);
    }
}
