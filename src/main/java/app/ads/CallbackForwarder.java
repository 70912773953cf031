/*
 * Forwards each bridge callback to the EventDispatcher as a named event. Every override passes a
 * fixed decrypted name, the JSON payload, the WebView or View, an optional listener or handler,
 * and the Activity to dispatchCommand. dispatchCommand builds the final event name and sends the
 * four values in a fixed order. Variants that receive the Activity as an Object cast it first. The
 * async flag set at construction applies to every dispatch.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class CallbackForwarder extends ReflectionBase {
    public final EventDispatcher manager;
    public final boolean async;

    public CallbackForwarder(EventDispatcher manager, boolean async) {
        // Passes type code 5 to ReflectionBase.
        super(5);
        this.manager = manager;
        this.async = async;
    }

    @Override public void onCommandReceived(JSONObject json, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), json, webView, null,
                activity);
    }

    @Override public void onCommandWithListener(JSONObject json, WebView webView, ViewListenerA listener,
                                                Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), json, webView, listener,
                activity);
    }

    @Override public void onCommandStarted(JSONObject json, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), json, webView, null,
                activity);
    }

    @Override public void onCommandFinished(JSONObject json, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), json, webView, null,
                activity);
    }

    @Override public void onCommandWithHandler(JSONObject json, WebView webView, BridgeHandler handler,
                                               Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), json, webView, handler,
                activity);
    }

    @Override public void onCommandViewFinished(JSONObject json, View view, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), json, view, null,
                activity);
    }

    @Override public void onCommandHandlerObject(JSONObject json, WebView webView, BridgeHandler handler,
                                                 Object obj) {
        // The cast throws ClassCastException when obj is not an Activity; a null obj passes
        // through as null.
        Activity activity = (Activity) obj;
        dispatchCommand(StringFog.decrypt("", ""), json, webView, handler,
                activity);
    }

    @Override public void onCommandViewStarted(JSONObject json, View view, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), json, view, null,
                activity);
    }

    @Override public void onCommandHandlerFromObject(JSONObject json, WebView webView,
                                                     BridgeHandler handler, Object obj) {
        Activity activity = (Activity) obj;
        dispatchCommand(StringFog.decrypt("", ""), json, webView, handler,
                activity);
    }

    @Override public void onCommandWithHandlerAlt(JSONObject json, WebView webView, BridgeHandler handler,
                                                  Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), json, webView, handler,
                activity);
    }

    @Override public void onCommandListenerFromObject(JSONObject json, WebView webView,
                                                      ViewListenerA listener, Object obj) {
        Activity activity = (Activity) obj;
        dispatchCommand(StringFog.decrypt("", ""), json, webView, listener,
                activity);
    }

    /**
     * e_2.g combines the given name into the event name. The argument list always holds json,
     * view, callback and activity in that order, and the variants without a listener or handler
     * put null in the callback slot.
     */
    public final void dispatchCommand(String name, JSONObject json, View view, Object callback,
                                      Activity activity) {
        String eventName = com.mbridge.msdk.advanced.manager.e_2.g("",
                "", name);
        // Arrays.asList returns a fixed-size list that accepts nulls, so a null callback or
        // activity still keeps its slot.
        List<Object> args = Arrays.asList(json, view, callback, activity);
        // async comes from the constructor; the other flag is always false here.
        EventDispatcher.loadAndNotify(manager, eventName, async, false, args);
    }
}
