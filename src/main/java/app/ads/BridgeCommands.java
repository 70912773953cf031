/*
 * Unpacks positional command arguments through ReflectionBase.getArg and turns them into Android
 * hooks and script callback objects. Static helpers read or replace the listeners on views, media
 * players and WebViews, keeping the existing listener inside a wrapper rather than dropping it,
 * and hand tasks to the shared TaskQueue. Instance factories build binding objects that pair a
 * ScriptNode callback with the EventDispatcher and BridgeContext and hold a reference to this
 * instance. createJsProxy builds dynamic proxies that also implement ProxyHelper, and
 * isBridgeProxy and getCallbackValue rely on that interface to recognize a proxy and reach the
 * wrapped object.
 */
package app.ads;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

public final class BridgeCommands extends ReflectionBase {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Returns the click listener currently set on the View at argument 0, as read by
     * ListenerAccess.
     */
    public static View.OnClickListener getClickListener(ArrayList args) {
        return ListenerAccess.getClickListener(
                ((View) ReflectionBase.getArg(args, 0, View.class)));
    }

    /**
     * Expects a ScriptNode at index 0 and an optional List at index 1. The list's items are copied
     * into a new list, so later adds or removes on the caller's list do not reach the ScopedCall.
     * A null callback yields null instead of a ScopedCall.
     */
    public static ScopedCall createHandler(EventDispatcher manager, BridgeContext bridge, ArrayList args) {
        ScriptNode callback = (ScriptNode) ReflectionBase.getArg(args, 0, ScriptNode.class);
        ArrayList extra = new ArrayList();
        if (args.size() > 1) {
            extra.addAll((Collection<?>) ReflectionBase.getArg(args, 1, List.class));
        }
        return callback != null ? new ScopedCall(extra, callback, bridge, manager) : null;
    }

    /**
     * Returns the object wrapped by a proxy from createJsProxy, or null when no ProxyHelper is
     * found at argument 0.
     */
    public static Object getCallbackValue(ArrayList args) {
        ProxyHelper helper = (ProxyHelper) ReflectionBase.getArg(args, 0, ProxyHelper.class);
        if (helper != null) return helper.getDelegate();
        return null;
    }

    /**
     * Keeps one WebViewTracker per WebView. A lookup hit returns the stored tracker; a miss
     * creates a tracker with the decrypted key and stores it. The WeakHashMap holds its WebView
     * keys weakly.
     */
    public static WebViewTracker getWebViewBridge(ArrayList args) {
        WebView webView = (WebView) ReflectionBase.getArg(args, 0, WebView.class);
        String key = StringFog.decrypt("", "");
        WeakHashMap map = WebViewTracker.instances;
        WebViewTracker bridge = (WebViewTracker) map.get(webView);
        if (bridge == null) {
            bridge = new WebViewTracker(webView, key);
            map.put(webView, bridge);
        }
        return bridge;
    }

    /**
     * Builds a new list with the array items first and the list's items after them; a null list
     * yields only the array items. Example: obj {a, b} and list [c] give [a, b, c].
     */
    public static ArrayList mergeArgs(BridgeCommands invoker, List objectArray, Object[] obj) {
        // Throws NullPointerException when invoker is null, before the list is built.
        invoker.getClass();
        ArrayList result = new ArrayList(Arrays.asList(obj));
        if (objectArray != null) {
            result.addAll(objectArray);
        }
        return result;
    }

    /**
     * True only when index lies inside the list and the Boolean stored there is true. A missing
     * trailing argument therefore reads as false, which lets callers treat a trailing index as an
     * optional flag. Example: with two arguments, hasBooleanArg(2, args) is false and nothing is
     * read.
     */
    public static boolean hasBooleanArg(int index, ArrayList args) {
        return args.size() > index && (Boolean) ReflectionBase.getArg(args, index, Boolean.class);
    }

    /**
     * Fetches the TaskQueue instance and hands an EnqueueTask that holds it and the CallbackRef to
     * ThreadUtils.runInBackground. getClass() fails fast with NullPointerException if no queue is
     * returned.
     */
    public static void enqueueTask(ArrayList args) {
        CallbackRef ref = (CallbackRef) ReflectionBase.getArg(args, 0, CallbackRef.class);
        TaskQueue t = TaskQueue.getInstance();
        t.getClass();
        ThreadUtils.runInBackground(new EnqueueTask(t, ref));
    }

    public static void destroyBridge(ArrayList args) {
        ((WebViewTracker) ReflectionBase.getArg(args, 0, WebViewTracker.class)).installClient();
    }

    /**
     * The WebView is read through the tracker's state reference and is only used when that
     * reference still yields a view. An exception from fetching the chrome client is logged under
     * BridgeState.TAG instead of being propagated.
     */
    public static void releaseWebView(ArrayList args) {
        WebViewTracker bridge = (WebViewTracker) ReflectionBase.getArg(args, 0, WebViewTracker.class);
        BridgeState state = bridge.state;
        PageEventClient client = new PageEventClient(bridge);
        WebView webView = (WebView) state.webViewRef.get();
        if (webView != null) {
            try {
                WebViewHooks.getSafeWebChromeClient(webView);
            } catch (Exception e) {
                ReflectionBase.logError(
                        e, BridgeState.TAG, false, StringFog.decrypt("", ""));
            }
        }
    }

    /**
     * Arguments are the View at 0, the TouchCallback at 1 and an optional flag at 2. When the flag
     * is set, the callback itself goes into the wrapper; otherwise the callback is first wrapped
     * in a ViewTouchHandler with 0 as the second argument. In both cases the view's current touch
     * listener is kept inside a TouchListenerWrapper. Nothing changes when that listener is
     * already such a wrapper, so repeated calls do not nest wrappers.
     */
    public static void setTouchListener(ArrayList args) {
        View view = (View) ReflectionBase.getArg(args, 0, View.class);
        TouchCallback callback = (TouchCallback) ReflectionBase.getArg(args, 1, TouchCallback.class);
        if (hasBooleanArg(2, args)) {
            View.OnTouchListener original = ListenerAccess.getTouchListener(view);
            if (!(original instanceof TouchListenerWrapper)) {
                view.setOnTouchListener(new TouchListenerWrapper(original, callback));
            }
        } else {
            ViewTouchHandler touchHandler = new ViewTouchHandler(callback, 0);
            View.OnTouchListener original = ListenerAccess.getTouchListener(view);
            if (!(original instanceof TouchListenerWrapper)) {
                view.setOnTouchListener(new TouchListenerWrapper(original, touchHandler));
            }
        }
    }

    /**
     * Arguments are the MediaPlayer at 0, the listener at 1 and an optional flag at 2. A true flag
     * installs the listener as given; otherwise PlayerCallbackWrapperA wraps it first. The error,
     * info and buffer methods below use the same layout, each with its own wrapper type.
     */
    public static void setPlayerListener(ArrayList args) {
        MediaPlayer mediaPlayer = (MediaPlayer) ReflectionBase.getArg(args, 0, MediaPlayer.class);
        MediaPlayerPreparedListener listener = (MediaPlayerPreparedListener) ReflectionBase.getArg(args, 1, MediaPlayerPreparedListener.class);
        if (hasBooleanArg(2, args)) {
            ListenerAccess.setPreparedListener(mediaPlayer, listener);
        } else {
            ListenerAccess.setPreparedListener(mediaPlayer, new PlayerCallbackWrapperA(listener));
        }
    }

    public static void setPlayerErrorListener(ArrayList args) {
        MediaPlayer mediaPlayer = (MediaPlayer) ReflectionBase.getArg(args, 0, MediaPlayer.class);
        PlayerCallbackB listener = (PlayerCallbackB) ReflectionBase.getArg(args, 1, PlayerCallbackB.class);
        if (hasBooleanArg(2, args)) {
            ListenerAccess.setErrorListener(mediaPlayer, listener);
        } else {
            ListenerAccess.setErrorListener(mediaPlayer, new PlayerCallbackWrapperB(listener));
        }
    }

    public static void setPlayerInfoListener(ArrayList args) {
        MediaPlayer mediaPlayer = (MediaPlayer) ReflectionBase.getArg(args, 0, MediaPlayer.class);
        PlayerCallbackC listener = (PlayerCallbackC) ReflectionBase.getArg(args, 1, PlayerCallbackC.class);
        if (hasBooleanArg(2, args)) {
            ListenerAccess.setInfoListener(mediaPlayer, listener);
        } else {
            ListenerAccess.setInfoListener(mediaPlayer, new MediaErrorListener(listener));
        }
    }

    public static void setPlayerBufferListener(ArrayList args) {
        MediaPlayer mediaPlayer = (MediaPlayer) ReflectionBase.getArg(args, 0, MediaPlayer.class);
        MediaPlayerListener listener = (MediaPlayerListener) ReflectionBase.getArg(args, 1, MediaPlayerListener.class);
        if (hasBooleanArg(2, args)) {
            ListenerAccess.setBufferListener(mediaPlayer, listener);
        } else {
            ListenerAccess.setBufferListener(mediaPlayer, new PlayerCallbackWrapperD(listener));
        }
    }

    /**
     * Uses the same layout and no-nesting rule as setTouchListener, but for click listeners. The
     * flag chooses between the raw ClickCallback and a ClickWrapper around it, and a view whose
     * listener is already a ClickListenerWrapper is left alone.
     */
    public static void setClickListener(ArrayList args) {
        View view = (View) ReflectionBase.getArg(args, 0, View.class);
        ClickCallback callback = (ClickCallback) ReflectionBase.getArg(args, 1, ClickCallback.class);
        if (hasBooleanArg(2, args)) {
            View.OnClickListener original = ListenerAccess.getClickListener(view);
            if (!(original instanceof ClickListenerWrapper)) {
                view.setOnClickListener(new ClickListenerWrapper(original, callback));
            }
        } else {
            ClickWrapper clickWrapper = new ClickWrapper(callback);
            View.OnClickListener original = ListenerAccess.getClickListener(view);
            if (!(original instanceof ClickListenerWrapper)) {
                view.setOnClickListener(new ClickListenerWrapper(original, clickWrapper));
            }
        }
    }

    /**
     * Same as enqueueTask, except that the background job is an EnqueueTaskAlt.
     */
    public static void enqueueTaskAlt(ArrayList args) {
        CallbackRef ref = (CallbackRef) ReflectionBase.getArg(args, 0, CallbackRef.class);
        TaskQueue t = TaskQueue.getInstance();
        t.getClass();
        ThreadUtils.runInBackground(new EnqueueTaskAlt(t, ref));
    }

    /**
     * True only when the object's class is a java.lang.reflect.Proxy class and the object is a
     * ProxyHelper, which matches the proxies built by createJsProxy. A null argument gives false.
     */
    public static boolean isBridgeProxy(ArrayList args) {
        Object proxy = ReflectionBase.getArg(args, 0, Object.class);
        String tag = LogConfig.TAG;
        return proxy != null && Proxy.isProxyClass(
                proxy.getClass()) && proxy instanceof ProxyHelper;
    }

    /**
     * Both WebView getters pass the WebView at argument 0 to WebViewHooks and return the client it
     * yields.
     */
    public static WebViewClient getWebViewClient(ArrayList args) {
        return WebViewHooks.getSafeWebViewClient(
                (WebView) ReflectionBase.getArg(args, 0, WebView.class));
    }

    public static WebChromeClient getWebChromeClient(ArrayList args) {
        return WebViewHooks.getSafeWebChromeClient(
                (WebView) ReflectionBase.getArg(args, 0, WebView.class));
    }

    public static View.OnTouchListener getTouchListener(ArrayList args) {
        return ListenerAccess.getTouchListener(
                ((View) ReflectionBase.getArg(args, 0, View.class)));
    }

    /**
     * Argument layout is the ScriptNode callback at 0, the extra list at 1 (read by getList) and
     * an optional dispatch flag at 2. createStreamBinding uses the same layout; the other
     * single-callback factories leave out the flag.
     */
    public final CommandReceiver createEventBinding(EventDispatcher manager, BridgeContext bridge, ArrayList args) {
        ScriptNode callback = (ScriptNode) ReflectionBase.getArg(args, 0, ScriptNode.class);
        List extra = ReflectionBase.getList(1, args);
        boolean dispatch = hasBooleanArg(2, args);
        return new CommandReceiver(this, callback, manager, bridge, extra, dispatch);
    }

    public final Object createJsProxy(EventDispatcher manager, ArrayList args) {
        Class proxyClass = (Class) ReflectionBase.getArg(args, 0, Class.class);
        Object delegate = ReflectionBase.getArg(args, 1, Object.class);
        // Missing optional arguments fall back to defaults: enabled is false with fewer than three
        // arguments, and the label is the interface's simple name with fewer than four. Example:
        // [Runnable.class, target] gives enabled false and label "Runnable".
        boolean enabled = args.size() > 2 ? (Boolean) ReflectionBase.getArg(args, 2, Boolean.class) : false;
        String label = args.size() > 3 ? (String) ReflectionBase.getArg(args, 3, String.class) : proxyClass.getSimpleName();
        // Each proxy gets its own ProxySession, which carries the label, the flag and the
        // dispatcher into the invocation handler.
        ProxyHost.ProxySession manager2 = new ProxyHost.ProxySession(this, label, enabled, manager);
        String tag = LogConfig.TAG;
        try {
            // The proxy implements both the requested interface and ProxyHelper, so isBridgeProxy
            // and getCallbackValue can recognize it later. Proxy.newProxyInstance accepts only
            // interfaces, and it throws when the given loader cannot see them.
            delegate = Proxy.newProxyInstance(
                    Thread.currentThread().getContextClassLoader(),
                    new Class[]{proxyClass, ProxyHelper.class},
                    new ProxyInvocationHandler(delegate, manager2));
        } catch (Throwable t) {
            ReflectionBase.logError(
                    t, LogConfig.TAG, true, StringFog.decrypt("", ""));
            // Retry with the interface's own class loader
            try {
                // If this second attempt also throws, the error is logged and the plain delegate
                // from argument 1 is returned instead of a proxy.
                delegate = Proxy.newProxyInstance(
                        proxyClass.getClassLoader(),
                        new Class[]{proxyClass, ProxyHelper.class},
                        new ProxyInvocationHandler(delegate, manager2));
            } catch (Throwable t2) {
                ReflectionBase.logError(
                        t2, LogConfig.TAG, true, StringFog.decrypt("", ""));
            }
        }
        return delegate;
    }

    /**
     * The RequestBinding, QueueBinding, ScriptTouchHandler, FunctionBinding, ChannelBinding and
     * SocketBinding factories each read only a callback at 0 and a list at 1.
     */
    public final RequestBinding createRequestBinding(EventDispatcher manager, BridgeContext bridge, ArrayList args) {
        ScriptNode callback = (ScriptNode) ReflectionBase.getArg(args, 0, ScriptNode.class);
        List extra = ReflectionBase.getList(1, args);
        return new RequestBinding(this, callback, bridge, manager, extra);
    }

    /**
     * Two callbacks shift the layout by one: the nodes sit at 0 and 1, the extra list at 2 and the
     * dispatch flag at 3.
     */
    public final PairBinding createPairBinding(EventDispatcher manager, BridgeContext bridge, ArrayList args) {
        ScriptNode node1 = (ScriptNode) ReflectionBase.getArg(args, 0, ScriptNode.class);
        ScriptNode node2 = (ScriptNode) ReflectionBase.getArg(args, 1, ScriptNode.class);
        List extra = ReflectionBase.getList(2, args);
        boolean dispatch = hasBooleanArg(3, args);
        return new PairBinding(this, node1, node2, extra, dispatch, bridge, manager);
    }

    public final QueueBinding createQueueBinding(EventDispatcher manager, BridgeContext bridge, ArrayList args) {
        ScriptNode callback = (ScriptNode) ReflectionBase.getArg(args, 0, ScriptNode.class);
        List extra = ReflectionBase.getList(1, args);
        return new QueueBinding(this, callback, bridge, manager, extra);
    }

    public final ScriptTouchHandler createSessionBinding(EventDispatcher manager, BridgeContext bridge, ArrayList args) {
        ScriptNode callback = (ScriptNode) ReflectionBase.getArg(args, 0, ScriptNode.class);
        List extra = ReflectionBase.getList(1, args);
        return new ScriptTouchHandler(this, callback, bridge, manager, extra);
    }

    public final FunctionBinding createCallbackBinding(EventDispatcher manager, BridgeContext bridge, ArrayList args) {
        ScriptNode callback = (ScriptNode) ReflectionBase.getArg(args, 0, ScriptNode.class);
        List extra = ReflectionBase.getList(1, args);
        return new FunctionBinding(this, callback, bridge, manager, extra);
    }

    public final StreamBinding createStreamBinding(EventDispatcher manager, BridgeContext bridge, ArrayList args) {
        ScriptNode callback = (ScriptNode) ReflectionBase.getArg(args, 0, ScriptNode.class);
        List extra = ReflectionBase.getList(1, args);
        boolean dispatch = hasBooleanArg(2, args);
        return new StreamBinding(this, callback, manager, bridge, extra, dispatch);
    }

    public final ChannelBinding createChannelBinding(EventDispatcher manager, BridgeContext bridge, ArrayList args) {
        ScriptNode callback = (ScriptNode) ReflectionBase.getArg(args, 0, ScriptNode.class);
        List extra = ReflectionBase.getList(1, args);
        return new ChannelBinding(this, callback, bridge, manager, extra);
    }

    public final SocketBinding createSocketBinding(EventDispatcher manager, BridgeContext bridge, ArrayList args) {
        ScriptNode callback = (ScriptNode) ReflectionBase.getArg(args, 0, ScriptNode.class);
        List extra = ReflectionBase.getList(1, args);
        return new SocketBinding(this, callback, bridge, manager, extra);
    }

    public BridgeCommands(int type) {
        super(type);
    }
}
