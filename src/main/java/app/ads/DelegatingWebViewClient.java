/*
 * Wraps two WebViewClient instances so that the primary sees each WebView callback before the
 * fallback handles it. For most void callbacks the primary runs inside a catch that logs any
 * Throwable, while the fallback runs unguarded, so its exceptions reach WebView. Return values
 * come from the fallback or the base class, except in the two URL-override paths, where a true
 * from the primary wins and is passed down through nested delegating clients. invokeCommand also
 * lets the command bridge fetch either wrapped client by name.
 */
package app.ads;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

/**
 * Hands every callback to the primary client first (its failures are only logged),
 * then to the wrapped fallback client, or to the default behaviour if there is none.
 */
public final class DelegatingWebViewClient extends WebViewClient implements BridgeHandler, CommandInvoker {

    public static final String TAG;
    /**
     * FALLBACK_KEY and PRIMARY_KEY are the command names that invokeCommand answers with the
     * matching client.
     */
    public static final String FALLBACK_KEY;
    public static final String PRIMARY_KEY;
    /**
     * May be null, in which case each callback falls back to the WebViewClient base behaviour.
     */
    public final WebViewClient fallbackClient;
    /**
     * Never null-checked: a null primary makes each primary call throw NullPointerException, which
     * the surrounding catch logs.
     */
    public final WebViewClient primaryClient;

    static {
        TAG = StringFog.decrypt("", "");
        FALLBACK_KEY = StringFog.decrypt("", "");
        PRIMARY_KEY = StringFog.decrypt("", "");
    }

    public DelegatingWebViewClient(WebViewClient fallbackClient, WebViewClient primaryClient) {
        this.fallbackClient = fallbackClient;
        this.primaryClient = primaryClient;
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        try {
            // The primary runs first so it sees the error before the fallback acts. Exceptions
            // from the fallback below are not caught here.
            primaryClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } else {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        try {
            // Same order as onReceivedError: the primary is guarded and the fallback or base class
            // runs afterwards.
            primaryClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } else {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    /**
     * Returns true when the primary claims the URL or forceOverride is set. In that case a nested
     * delegating fallback is also called with forceOverride true, so its own primary still sees
     * the URL, and its answer is ignored. Otherwise the fallback decides. Example: primary returns
     * false and the fallback subclass returns true, so the result is true.
     */
    public final boolean shouldOverrideUrl(WebView webView, String url, boolean forceOverride) {
        try {
            // An exception from the primary or from the nested chain is logged, and control falls
            // through to the fallback as if the primary had returned false.
            if (primaryClient.shouldOverrideUrlLoading(webView, url) || forceOverride) {
                if (fallbackClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) fallbackClient).shouldOverrideUrl(webView, url, true);
                }
                return true;
            }
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        // The exact-class test skips a bare WebViewClient, whose answer would be the same as the
        // base call below.
        if (fallbackClient != null && !fallbackClient.getClass().equals(WebViewClient.class)) {
            try {
                return fallbackClient.shouldOverrideUrlLoading(webView, url);
            } catch (Throwable throwable) {
                BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
            }
        }
        // Also reached when the fallback throws, so a failing fallback yields the base result.
        return super.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Works like shouldOverrideUrl for the request-based overload, except that any non-null
     * fallback is asked, including a plain WebViewClient.
     */
    public final boolean shouldOverrideRequest(WebView webView, WebResourceRequest webResourceRequest, boolean forceOverride) {
        try {
            if (primaryClient.shouldOverrideUrlLoading(webView, webResourceRequest) || forceOverride) {
                if (fallbackClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) fallbackClient).shouldOverrideRequest(webView, webResourceRequest, true);
                }
                return true;
            }
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            try {
                return fallbackClient.shouldOverrideUrlLoading(webView, webResourceRequest);
            } catch (Throwable throwable) {
                BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
            }
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        try {
            // The primary only observes the history update; the fallback or base class handles it
            // afterwards.
            primaryClient.doUpdateVisitedHistory(webView, url, isReload);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.doUpdateVisitedHistory(webView, url, isReload);
        } else {
            super.doUpdateVisitedHistory(webView, url, isReload);
        }
    }

    @Override
    public final Object invokeCommand(EventDispatcher eventDispatcher, String command, ArrayList args, AdAdapterHelper adAdapterHelper, BridgeContext bridgeContext) {
        try {
            int key = -1;
            // The hash switch picks a candidate and equals confirms it. A null command throws
            // NullPointerException here, which the catch below reports.
            switch (command.hashCode()) {
                case 381550901:
                    if (command.equals(FALLBACK_KEY)) {
                        key = 0;
                    }
                    break;
                case 368095040:
                    if (command.equals(PRIMARY_KEY)) {
                        key = 1;
                    }
                    break;
            }
            switch (key) {
                case 0:
                    return fallbackClient;
                case 1:
                    return primaryClient;
            }
            new BridgeDispatcher2(eventDispatcher, bridgeContext, TAG, command, 0).dispatch(eventDispatcher.getLogPrefix());
        } catch (Exception exception) {
            // An exception from matching or dispatching is reported with the command name instead
            // of propagating, and the method then returns null.
            String logPrefix = eventDispatcher.getLogPrefix();
            StringBuilder builder = new StringBuilder();
            BridgeBase.appendTo("", "", command, builder);
            ErrorReporter.report(logPrefix, BridgeBase.buildMessage(builder, "", ""), exception, null);
        }
        return null;
    }

    @Override
    public final void onFormResubmission(WebView webView, Message message, Message message1) {
        try {
            primaryClient.onFormResubmission(webView, message, message1);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        // Unlike most callbacks, the fallback call is guarded here too, but only against Error; a
        // RuntimeException still propagates.
        try {
            if (fallbackClient != null) {
                fallbackClient.onFormResubmission(webView, message, message1);
            } else {
                super.onFormResubmission(webView, message, message1);
            }
        } catch (Error error) {
            BridgeBase.logError(error, TAG, false, StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
        try {
            // The primary sees each resource load before the fallback or base class.
            primaryClient.onLoadResource(webView, url);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onLoadResource(webView, url);
        } else {
            super.onLoadResource(webView, url);
        }
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String url) {
        try {
            // Same pattern: guarded primary, then unguarded fallback or base.
            primaryClient.onPageCommitVisible(webView, url);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onPageCommitVisible(webView, url);
        } else {
            super.onPageCommitVisible(webView, url);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        try {
            // The primary is notified of page completion before the fallback, so its state is
            // updated before any fallback logic runs.
            primaryClient.onPageFinished(webView, url);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onPageFinished(webView, url);
        } else {
            super.onPageFinished(webView, url);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        try {
            // Same ordering for page start: the primary first, then the fallback or base class.
            primaryClient.onPageStarted(webView, url, bitmap);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onPageStarted(webView, url, bitmap);
        } else {
            super.onPageStarted(webView, url, bitmap);
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        try {
            primaryClient.onReceivedClientCertRequest(webView, clientCertRequest);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        // Both calls are guarded against any Throwable, so neither client can make this callback
        // throw.
        try {
            if (fallbackClient != null) {
                fallbackClient.onReceivedClientCertRequest(webView, clientCertRequest);
            } else {
                super.onReceivedClientCertRequest(webView, clientCertRequest);
            }
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        try {
            // Legacy overload taking an error code; it follows the same order as the request-based
            // overload.
            primaryClient.onReceivedError(webView, errorCode, description, failingUrl);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onReceivedError(webView, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        try {
            // The primary only observes the auth request; the fallback or base class decides how
            // the handler is answered.
            primaryClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        }
    }

    @Override
    public final void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        try {
            // Guarded primary, then the fallback or base class.
            primaryClient.onReceivedLoginRequest(webView, realm, account, args);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onReceivedLoginRequest(webView, realm, account, args);
        } else {
            super.onReceivedLoginRequest(webView, realm, account, args);
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            // The primary runs first. With no fallback, the base class decides how sslErrorHandler
            // is answered.
            primaryClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } else {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        try {
            // The primary client is passed to this helper instead of being called directly, and
            // nothing the call produces is used.
            com.revenuecat.purchases.ui.revenuecatui.utils.a_2.u(primaryClient, webView, detail);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            return fallbackClient.onRenderProcessGone(webView, detail);
        }
        // With no fallback this returns true rather than calling the base method.
        return true;
    }

    @Override
    public final void onScaleChanged(WebView webView, float oldScale, float newScale) {
        try {
            // Guarded primary, then the fallback or base class.
            primaryClient.onScaleChanged(webView, oldScale, newScale);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onScaleChanged(webView, oldScale, newScale);
        } else {
            super.onScaleChanged(webView, oldScale, newScale);
        }
    }

    @Override
    public final void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        try {
            // Guarded primary, then the fallback or base class, which handles the two messages.
            primaryClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(webView, cancelMsg, continueMsg);
        }
    }

    @Override
    public final void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            // Guarded primary, then the fallback or base class.
            primaryClient.onUnhandledKeyEvent(webView, keyEvent);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            fallbackClient.onUnhandledKeyEvent(webView, keyEvent);
        } else {
            super.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        try {
            // The primary's response is computed and discarded, so it can observe a request but
            // never supply a response. Only the fallback or base result is returned.
            primaryClient.shouldInterceptRequest(webView, url);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            return fallbackClient.shouldInterceptRequest(webView, url);
        }
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            // Same as the String overload: the primary's response is dropped.
            primaryClient.shouldInterceptRequest(webView, webResourceRequest);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            return fallbackClient.shouldInterceptRequest(webView, webResourceRequest);
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
        try {
            // The primary's answer is discarded here as well; only the fallback or base decides.
            primaryClient.shouldOverrideKeyEvent(webView, event);
        } catch (Throwable throwable) {
            BridgeBase.logError(throwable, TAG, false, StringFog.decrypt("", ""));
        }
        if (fallbackClient != null) {
            return fallbackClient.shouldOverrideKeyEvent(webView, event);
        }
        return super.shouldOverrideKeyEvent(webView, event);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // WebView entry point: forceOverride false lets the primary's own answer decide.
        return shouldOverrideUrl(webView, url, false);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // WebView entry point for the request overload, with forceOverride false.
        return shouldOverrideRequest(webView, webResourceRequest, false);
    }
}
