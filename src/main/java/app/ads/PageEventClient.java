/*
 * WebChromeClient that forwards JavaScript prompt text and a single page-loaded event to a
 * WebViewTracker.
 */
package app.ads;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class PageEventClient extends WebChromeClient {
  public boolean pageLoaded = false;
  public final WebViewTracker bridge;

  @Override
  public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
    // Only the message argument is forwarded. The URL and the default value are ignored.
    this.bridge.onPrompt(webView, str2);
    // Returning false leaves the prompt to the WebView's default handling.
    return false;
  }

  @Override
  public final void onProgressChanged(WebView webView, int i) {
    // Progress can reach 100 more than once. The flag makes sure onPageLoaded fires only the first
    // time for this client.
    if (i == 100 && !this.pageLoaded) {
      this.pageLoaded = true;
      this.bridge.onPageLoaded(webView);
    }
  }

  public PageEventClient(WebViewTracker webViewTracker) {
    this.bridge = webViewTracker;
  }
}
