/*
 * Passes each bridge event on to two WebViewEventBridge targets. The delegate is called directly
 * on the caller's thread. Then a per-event task built with the listener and the same arguments
 * goes to ThreadUtils.runInBackground. The listener's task is created only after the delegate
 * returns, so an exception from the delegate means no background task is scheduled for that event.
 * Both targets get the same argsJson instance.
 */
package app.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/** 브리지 콜백 전달자 */
public final class BridgeEventForwarder extends BridgeBase {

  public final WebViewEventBridge delegate;
  public final WebViewEventBridge listener;

  /**
   * Both targets are stored as given and shared by every event method.
   */
  public BridgeEventForwarder(WebViewEventBridge delegate, WebViewEventBridge listener) {
    super(4);
    this.delegate = delegate;
    this.listener = listener;
  }

  @Override
  public final void onPageEvent(JSONObject argsJson, WebView webView, View activity) {
    // This synchronous call must complete before the background task exists, which fixes the order
    // in which the two targets receive each event.
    delegate.onPageEvent(argsJson, webView, activity);
    ThreadUtils.runInBackground(
        new PageEvent(listener, argsJson, webView, activity));
  }

  @Override
  public final void onActivityEvent(JSONObject argsJson, WebView webView, View activity) {
    delegate.onActivityEvent(argsJson, webView, activity);
    ThreadUtils.runInBackground(
        new ActivityEvent(listener, argsJson, webView, activity));
  }

  @Override
  public final void onResultEvent(JSONObject argsJson, WebView webView, View activity) {
    delegate.onResultEvent(argsJson, webView, activity);
    ThreadUtils.runInBackground(
        new ResultEvent(listener, argsJson, webView, activity));
  }

  @Override
  public final void onViewEvent(JSONObject argsJson, WebView webView, View activity) {
    delegate.onViewEvent(argsJson, webView, activity);
    ThreadUtils.runInBackground(
        new ViewEvent(listener, argsJson, webView, activity));
  }

  @Override
  public final void onActionEvent(JSONObject argsJson, WebView webView, View activity) {
    delegate.onActionEvent(argsJson, webView, activity);
    ThreadUtils.runInBackground(
        new ActionEvent(listener, argsJson, webView, activity));
  }

  /**
   * The handler-carrying variants pass the extra BridgeHandler or ViewListener and the target view
   * unchanged to both the delegate and the background task.
   */
  @Override
  public final void onCallbackEvent(JSONObject argsJson, WebView webView, BridgeHandler handler, View targetView) {
    delegate.onCallbackEvent(argsJson, webView, handler, targetView);
    ThreadUtils.runInBackground(
        new CallbackEvent(listener, argsJson, webView, handler, targetView));
  }

  @Override
  public final void onHandlerEvent(JSONObject argsJson, WebView webView, BridgeHandler handler, View targetView) {
    delegate.onHandlerEvent(argsJson, webView, handler, targetView);
    ThreadUtils.runInBackground(
        new HandlerEvent(listener, argsJson, webView, handler, targetView));
  }

  @Override
  public final void onListenerEvent(JSONObject argsJson, WebView webView, ViewListener viewListener, View targetView) {
    delegate.onListenerEvent(argsJson, webView, viewListener, targetView);
    ThreadUtils.runInBackground(
        new ListenerEvent(listener, argsJson, webView, viewListener, targetView));
  }
}
