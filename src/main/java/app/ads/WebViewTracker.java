/*
 * Attaches to a WebView and passes its page events on to a set of listeners. The constructor wraps
 * the WebView's current client, together with a BridgeWebViewClient bound to this tracker, in a
 * DelegatingWebViewClient. It then creates a PageEventClient for this tracker and reads the chrome
 * client through WebViewHooks. Each callback walks a copy of the listener set, so listeners may be
 * added or removed while an event is being delivered.
 */
package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class WebViewTracker implements WebViewListener {
   /**
    * WeakHashMap keys do not keep their objects alive, and entries drop out once a key is
    * otherwise unreachable.
    */
   public static final WeakHashMap instances;
   /**
    * Listeners receiving every forwarded event; as a HashSet, a listener added twice is stored
    * once.
    */
   public final HashSet listeners = new HashSet();
   public final String tag;
   public final BridgeState state;

   static {
      StringFog.decrypt("", "");
      instances = new WeakHashMap();
   }

   public WebViewTracker(WebView webView, String tag) {
      this.tag = tag;
      // The view is read back with get() and checked for null before each use, since it may have
      // been cleared.
      this.state = new BridgeState(webView);
      this.installClient();
      new PageEventClient(this);
      WebView view = (WebView)this.state.view.get();
      if (view != null) {
         try {
            // Failures here are logged and do not stop construction.
            WebViewHooks.getSafeWebChromeClient(view);
         } catch (Exception e) {
            BridgeBase.logError(e, BridgeState.TAG, false, StringFog.decrypt("", ""));
         }
      }

   }

   @Override
   public final void onUrlLoading(WebView view, String url, boolean flag) {
      // Iterating a snapshot prevents ConcurrentModificationException if a listener changes the
      // set during its callback; null entries are skipped.
      Iterator iterator = (new HashSet(this.listeners)).iterator();

      while(iterator.hasNext()) {
         WebViewListener listener = (WebViewListener)iterator.next();
         if (listener != null) {
            listener.onUrlLoading(view, url, flag);
         }
      }

   }

   @Override
   public final void onPageFinished(WebView view) {
      Iterator iterator = (new HashSet(this.listeners)).iterator();

      while(iterator.hasNext()) {
         WebViewListener listener = (WebViewListener)iterator.next();
         if (listener != null) {
            listener.onPageFinished(view);
         }
      }

   }

   @Override
   public final void onReceivedError(WebView view, String first, String second) {
      Iterator iterator = (new HashSet(this.listeners)).iterator();

      while(iterator.hasNext()) {
         WebViewListener listener = (WebViewListener)iterator.next();
         if (listener != null) {
            listener.onReceivedError(view, first, second);
         }
      }

   }

   @Override
   public final void onUrlChanged(WebView view, String url) {
      Iterator iterator = (new HashSet(this.listeners)).iterator();

      while(iterator.hasNext()) {
         WebViewListener listener = (WebViewListener)iterator.next();
         if (listener != null) {
            listener.onUrlChanged(view, url);
         }
      }

   }

   public final void installClient() {
      BridgeWebViewClient bridgeClient = new BridgeWebViewClient(this);
      BridgeState state = this.state;
      // A cleared view skips installation and falls through to mark it as not installed.
      WebView view = (WebView)state.view.get();
      if (view != null) {
         try {
            // The client currently set on the view is handed to the wrapper along with the bridge
            // client.
            WebViewClient original = WebViewHooks.getSafeWebViewClient(view);
            DelegatingWebViewClient client = new DelegatingWebViewClient(original, bridgeClient);
            // Only a weak reference to the wrapper is kept here; after setWebViewClient the
            // WebView holds it strongly.
            state.clientRef = new WeakReference(client);
            view.setWebViewClient(client);
            // Set only once setWebViewClient has returned; an exception or a cleared view leaves
            // installed false.
            state.installed = true;
            return;
         } catch (Exception e) {
            BridgeBase.logError(e, BridgeState.TAG, false, StringFog.decrypt("", ""));
         }
      }

      state.installed = false;
   }
}
