/*
 * Routes a WebView's navigations through a WebViewTracker. URLs that begin with the tracker's tag
 * are run as commands and are not loaded. Every other navigation is reported to the tracker with a
 * flag built from the loading, pageLoaded and baseUrl state that the page lifecycle callbacks keep
 * current.
 */
package app.ads;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class BridgeWebViewClient extends WebViewClient {
	public final WebViewTracker bridge;
	/**
	 * Set when a page starts, and cleared when it finishes or when a navigation is reported.
	 */
	public boolean loading = false;
	public boolean pageLoaded = false;
	/**
	 * The view's original URL, captured by whichever comes first: a command, a navigation or a
	 * finished page. A later navigation from a different original URL counts as recorded.
	 */
	public String baseUrl = null;

	public BridgeWebViewClient(WebViewTracker bridge) {
		this.bridge = bridge;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		String scheme = this.bridge.tag;
		if (url.startsWith(scheme)) {
			this.baseUrl = view.getOriginalUrl();
			// The tag is stripped before the rest of the URL goes to handleCommand. Returning true
			// keeps the WebView from loading the command URL.
			this.bridge.handleCommand(view, scheme, url.substring(scheme.length()));
			return true;
		}
		if (this.baseUrl == null) {
			this.baseUrl = view.getOriginalUrl();
		}
		// Example: once baseUrl is "a", a navigation while the original URL is "b" is recorded
		// even when no page is loading.
		boolean recorded = (this.loading && this.pageLoaded) || (view.getOriginalUrl() != null && this.baseUrl != null && !view.getOriginalUrl().equals(this.baseUrl));
		this.bridge.onNavigate(view, url, recorded);
		this.pageLoaded = true;
		this.loading = false;
		return false;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap icon) {
		this.bridge.onPageChanged(view);
		this.loading = true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		this.bridge.onPageChanged(view);
		this.loading = false;
		this.pageLoaded = true;
		if (this.baseUrl == null) {
			this.baseUrl = view.getOriginalUrl();
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		// Sends both overloads through the string version, so they share one set of rules.
		return shouldOverrideUrlLoading(view, request.getUrl().toString());
	}
}
