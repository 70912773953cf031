/*
 * Forwards WebView-related callbacks from BridgeBase to an EventDispatcher. Each handler method
 * chooses its own fixed event label. It passes that label to dispatchEvent together with the JSON
 * object, the WebView, an optional handler or listener, and the view. dispatchEvent builds an
 * event name from the label and calls loadAndNotify with the stored bridge flag. Methods that
 * receive the target as an Object cast it to View first.
 */
package app.ads;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class WebViewEventBridge extends BridgeBase {
   /**
    * Passed unchanged to every loadAndNotify call made by this instance.
    */
   public final boolean bridge;
   /**
    * Dispatcher that receives every event this bridge forwards.
    */
   public final EventDispatcher async;

   public WebViewEventBridge(EventDispatcher async, boolean bridge) {
      super(4);
      this.async = async;
      this.bridge = bridge;
   }

   @Override
   public final void handleEvent(JSONObject object, WebView webView, View view) {
      // Methods without a handler or listener pass null in that slot, so the argument list keeps
      // the same four positions.
      this.dispatchEvent(StringFog.decrypt("", ""), object, webView, (Object)null, view);
   }

   @Override
   public final void handleEventListener(JSONObject object, WebView webView, ViewListenerA listener, View view) {
      this.dispatchEvent(StringFog.decrypt("", ""), object, webView, listener, view);
   }

   @Override
   public final void handleEventHandler(JSONObject object, WebView webView, BridgeHandler handler, View view) {
      this.dispatchEvent(StringFog.decrypt("", ""), object, webView, handler, view);
   }

   @Override
   public final void handleEventBasic(JSONObject object, WebView webView, View view) {
      this.dispatchEvent(StringFog.decrypt("", ""), object, webView, (Object)null, view);
   }

   /**
    * The handler parameter is an Object so that both BridgeHandler and ViewListenerA values fit
    * the third slot.
    */
   public final void dispatchEvent(String event, JSONObject object, WebView webView, Object handler, View view) {
      String name = com.mbridge.msdk.advanced.manager.e_2.g("", "", event);
      // Arrays.asList gives a fixed-size list that accepts nulls, keeping the order object,
      // webView, handler, view.
      List args = Arrays.asList(object, webView, handler, view);
      // The fourth argument is always false here; only the name and the per-instance bridge flag
      // vary.
      EventDispatcher.loadAndNotify(this.async, name, this.bridge, false, args);
   }

   @Override
   public final void handleViewEvent(JSONObject object, WebView webView, View view) {
      this.dispatchEvent(StringFog.decrypt("", ""), object, webView, (Object)null, view);
   }

   @Override
   public final void handleHandlerObject(JSONObject object, WebView webView, BridgeHandler handler, Object target) {
      // The cast throws ClassCastException if target is not a View; a null target passes through
      // as null.
      View view = (View)target;
      this.dispatchEvent(StringFog.decrypt("", ""), object, webView, handler, view);
   }

   @Override
   public final void handleListenerObject(JSONObject object, WebView webView, ViewListenerA listener, Object target) {
      View view = (View)target;
      // Same View cast as the handler variants, but the listener fills the third argument slot.
      this.dispatchEvent(StringFog.decrypt("", ""), object, webView, listener, view);
   }

   @Override
   public final void handleWebViewEvent(JSONObject object, WebView webView, View view) {
      this.dispatchEvent(StringFog.decrypt("", ""), object, webView, (Object)null, view);
   }

   @Override
   public final void handleHandlerTarget(JSONObject object, WebView webView, BridgeHandler handler, Object target) {
      View view = (View)target;
      // A non-View target fails the cast before anything is dispatched.
      this.dispatchEvent(StringFog.decrypt("", ""), object, webView, handler, view);
   }

   @Override
   public final void handleJsonEvent(JSONObject object, WebView webView, View view) {
      this.dispatchEvent(StringFog.decrypt("", ""), object, webView, (Object)null, view);
   }

   @Override
   public final void handleEventWithHandler(JSONObject object, WebView webView, BridgeHandler handler, View view) {
      this.dispatchEvent(StringFog.decrypt("", ""), object, webView, handler, view);
   }
}
