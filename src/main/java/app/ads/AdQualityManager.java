/*
 * Registers a large set of platform, library and app classes and values under names in a
 * BridgeContext, builds a RequestQueue with a SessionListener attached, and then drives ad loading
 * and event delivery. loadAd turns one adapter into a request, records that adapter's bridge
 * version in results under the entry id, and schedules a LoadTask; processQueue feeds groups of
 * adapters to QueueTask either all at once or one group at a time. dispatchEvent sends each event
 * to every dispatcher of every SessionEntry until close flips the closed flag. The results map is
 * read and written under this object's monitor, and initializer is volatile and is copied into a
 * local before each use because close clears it.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.JsonConfig;
import app.init.SdkInitCheck;
import app.mediation.TextJoiner;

/**
 * Central orchestrator for ad quality monitoring.
 */
public final class AdQualityManager {

    /**
     * Passed as both tag arguments to every Logger2.report call in this class.
     */
    public static final String logTag    = StringFog.decrypt("", "");
    public static final String logTagAlt = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
    }

    // Request handling
    public final RequestQueue        requestQueue;
    /**
     * Used by loadAd to derive cache keys, to check its cache for an existing entry and to enqueue
     * the built request.
     */
    public final RequestBuilder      requestBuilder;
    /**
     * Holds the registry filled in the constructor; it is assigned only once every register call
     * has run.
     */
    public BridgeContext           typeRegistry;

    // State flags
    public boolean                        ready = false;
    /**
     * Set to true exactly once by close through getAndSet; dispatchEvent checks it first and drops
     * events once it is set.
     */
    public final AtomicBoolean            closed = new AtomicBoolean(false);

    /**
     * Volatile so dispatchEvent sees the latest list reference; dispatchEvent iterates over a
     * copy, not over this list.
     */
    public volatile ArrayList<SessionEntry> dataSources = new ArrayList<>();
    public final ArrayList listeners = new ArrayList<>();
    /**
     * Handed to each Validator's isValid in hasHandler, so every handler check is made against
     * this key.
     */
    public final String        appKey;
    // Bridge version per entry id
    public final HashMap<String, JSONObject> results = new HashMap<>();
    public final HashMap cache = new HashMap<>();
    public final BridgeDispatcher     dispatcher = new BridgeDispatcher();

    /**
     * Cleared to null by close, so readers copy it into a local and null-check that copy before
     * calling it.
     */
    public volatile SdkInitCheck               initializer;

    /**
     * Receives the init success or failure callback from notifyInitStatus; it is final, so reads
     * under the lock there always see the same object.
     */
    public final AdQualityListener                     listener;

    /**
     * Maps a key to a Validator for hasHandler; the constructor replaces it with a fresh empty
     * map, so every key reports false until entries are added.
     */
    public HashMap<String, Validator> handlers = new HashMap<String, Validator>();



    // ════════════════════════════════════════════════════════════════
    //  Constructor
    // ════════════════════════════════════════════════════════════════

    public AdQualityManager(RequestBuilder requestBuilder, AdConfig2 userConfig,
                             String appKey, SdkInitCheck initializer, AdQualityListener listener) {

        // This boxed zero is registered twice below, once under each of two different names.
        Integer zero = 0;

        // ── Registry of classes and values, each under a name ─────

        BridgeContext types = new BridgeContext();

        // Each register call pairs a class, or further down a plain value, with a name produced by
        // StringFog.decrypt. URLDecoder is registered twice in this list, each time with its own
        // decrypt call.
        types.register(System.class, StringFog.decrypt("", ""));
        types.register(Object.class, StringFog.decrypt("", ""));
        types.register(Class.class, StringFog.decrypt("", ""));
        types.register(Field.class, StringFog.decrypt("", ""));
        types.register(String.class, StringFog.decrypt("", ""));
        types.register(CharSequence.class, StringFog.decrypt("", ""));
        types.register(ByteArrayInputStream.class, StringFog.decrypt("", ""));
        types.register(GZIPInputStream.class, StringFog.decrypt("", ""));
        types.register(ByteArrayOutputStream.class, StringFog.decrypt("", ""));
        types.register(StringWriter.class, StringFog.decrypt("", ""));
        types.register(InputStreamReader.class, StringFog.decrypt("", ""));
        types.register(JSONObject.class, StringFog.decrypt("", ""));
        types.register(JSONArray.class, StringFog.decrypt("", ""));
        types.register(TextUtils.class, StringFog.decrypt("", ""));
        types.register(Matcher.class, StringFog.decrypt("", ""));
        types.register(Pattern.class, StringFog.decrypt("", ""));
        types.register(Boolean.class, StringFog.decrypt("", ""));
        types.register(Character.class, StringFog.decrypt("", ""));
        types.register(Byte.class, StringFog.decrypt("", ""));
        types.register(Short.class, StringFog.decrypt("", ""));
        types.register(Integer.class, StringFog.decrypt("", ""));
        types.register(Long.class, StringFog.decrypt("", ""));
        types.register(Float.class, StringFog.decrypt("", ""));
        types.register(Double.class, StringFog.decrypt("", ""));
        types.register(URI.class, StringFog.decrypt("", ""));
        types.register(Uri.class, StringFog.decrypt("", ""));
        types.register(URL.class, StringFog.decrypt("", ""));
        types.register(UrlQuerySanitizer.class, StringFog.decrypt("", ""));
        types.register(VideoView.class, StringFog.decrypt("", ""));
        types.register(MediaPlayer.class, StringFog.decrypt("", ""));
        types.register(WebView.class, StringFog.decrypt("", ""));
        types.register(FrameLayout.class, StringFog.decrypt("", ""));
        types.register(ImageButton.class, StringFog.decrypt("", ""));
        types.register(URLDecoder.class, StringFog.decrypt("", ""));
        types.register(ViewGroup.class, StringFog.decrypt("", ""));
        types.register(ImageView.class, StringFog.decrypt("", ""));
        types.register(Array.class, StringFog.decrypt("", ""));
        types.register(Arrays.class, StringFog.decrypt("", ""));
        types.register(Math.class, StringFog.decrypt("", ""));
        types.register(ArrayList.class, StringFog.decrypt("", ""));
        types.register(List.class, StringFog.decrypt("", ""));
        types.register(HashSet.class, StringFog.decrypt("", ""));
        types.register(Set.class, StringFog.decrypt("", ""));
        types.register(HashMap.class, StringFog.decrypt("", ""));
        types.register(Map.class, StringFog.decrypt("", ""));
        types.register(WeakHashMap.class, StringFog.decrypt("", ""));
        types.register(WeakReference.class, StringFog.decrypt("", ""));
        types.register(ConcurrentHashMap.class, StringFog.decrypt("", ""));
        types.register(Intent.class, StringFog.decrypt("", ""));
        types.register(Bundle.class, StringFog.decrypt("", ""));
        types.register(URLDecoder.class, StringFog.decrypt("", ""));
        types.register(Collections.class, StringFog.decrypt("", ""));
        types.register(ExecutorService.class, StringFog.decrypt("", ""));
        types.register(BroadcastReceiver.class, StringFog.decrypt("", ""));
        types.register(IntentFilter.class, StringFog.decrypt("", ""));
        types.register(ParameterizedType.class, StringFog.decrypt("", ""));
        types.register(Base64.class, StringFog.decrypt("", ""));
        types.register(View.class, StringFog.decrypt("", ""));
        types.register(ClassLoader.class, StringFog.decrypt("", ""));
        types.register(Enum.class, StringFog.decrypt("", ""));
        types.register(Number.class, StringFog.decrypt("", ""));
        types.register(Activity.class, StringFog.decrypt("", ""));
        types.register(StringBuffer.class, StringFog.decrypt("", ""));
        types.register(StringBuilder.class, StringFog.decrypt("", ""));
        types.register(Thread.class, StringFog.decrypt("", ""));
        types.register(Void.class, StringFog.decrypt("", ""));
        types.register(Type.class, StringFog.decrypt("", ""));
        types.register(ScriptNode.class, StringFog.decrypt("", ""));
        types.register(Reference.class, StringFog.decrypt("", ""));
        types.register(AbstractList.class, StringFog.decrypt("", ""));
        types.register(AbstractMap.class, StringFog.decrypt("", ""));
        types.register(Handler.class, StringFog.decrypt("", ""));
        types.register(HandlerThread.class, StringFog.decrypt("", ""));
        types.register(Log.class, StringFog.decrypt("", ""));
        types.register(SurfaceView.class, StringFog.decrypt("", ""));
        types.register(TextureView.class, StringFog.decrypt("", ""));
        types.register(GestureDetector.class, StringFog.decrypt("", ""));
        types.register(GestureDetector.SimpleOnGestureListener.class, StringFog.decrypt("", ""));
        types.register(Context.class, StringFog.decrypt("", ""));
        types.register(WebChromeClient.class, StringFog.decrypt("", ""));
        types.register(Dialog.class, StringFog.decrypt("", ""));
        types.register(Fragment.class, StringFog.decrypt("", ""));
        types.register(DialogFragment.class, StringFog.decrypt("", ""));
        types.register(Application.class, StringFog.decrypt("", ""));
        types.register(Resources.class, StringFog.decrypt("", ""));
        types.register(IntentSender.class, StringFog.decrypt("", ""));
        types.register(Pair.class, StringFog.decrypt("", ""));
        types.register(LinkedList.class, StringFog.decrypt("", ""));
        types.register(MotionEvent.class, StringFog.decrypt("", ""));
        types.register(Modifier.class, StringFog.decrypt("", ""));
        types.register(AtomicBoolean.class, StringFog.decrypt("", ""));
        types.register(Window.class, StringFog.decrypt("", ""));
        types.register(AdapterView.class, StringFog.decrypt("", ""));
        types.register(Adapter.class, StringFog.decrypt("", ""));
        types.register(ScrollView.class, StringFog.decrypt("", ""));
        types.register(TextView.class, StringFog.decrypt("", ""));
        types.register(Button.class, StringFog.decrypt("", ""));
        types.register(LinearLayout.class, StringFog.decrypt("", ""));
        types.register(RelativeLayout.class, StringFog.decrypt("", ""));
        types.register(View.OnClickListener.class, StringFog.decrypt("", ""));
        types.register(View.OnLayoutChangeListener.class, StringFog.decrypt("", ""));
        types.register(KeyguardManager.class, StringFog.decrypt("", ""));
        types.register(AtomicReference.class, StringFog.decrypt("", ""));
        types.register(PreferenceManager.class, StringFog.decrypt("", ""));
        types.register(Executor.class, StringFog.decrypt("", ""));
        types.register(ProxyHelper.class, StringFog.decrypt("", ""));
        types.register(Proxy.class, StringFog.decrypt("", ""));
        types.register(SharedPreferences.class, StringFog.decrypt("", ""));
        types.register(ProviderJsApi.class, StringFog.decrypt("", ""));
        types.register(WebViewClient.class, StringFog.decrypt("", ""));
        types.register(DelegatingWebViewClient.class, StringFog.decrypt("", ""));
        types.register(JsonTransform.class, StringFog.decrypt("", ""));
        types.register(SessionBridge.class, StringFog.decrypt("", ""));
        types.register(BridgeCommandHandler.class, StringFog.decrypt("", ""));
        types.register(ObjectWrapper.class, StringFog.decrypt("", ""));
        types.register(Bitmap.class, StringFog.decrypt("", ""));
        // Registers the boxed Integer value 1 rather than a class.
        types.register(1, StringFog.decrypt("", ""));
        // The name for boolean.class comes from nested calls whose first arguments double from 2
        // to 2048; the innermost call, with 2, runs first and takes the decrypted string.
        types.register(boolean.class,
                com.mbridge.msdk.advanced.manager.e_2.e(2048, types,
                com.mbridge.msdk.advanced.manager.e_2.e(1024, types,
                com.mbridge.msdk.advanced.manager.e_2.e(512, types,
                com.mbridge.msdk.advanced.manager.e_2.e(256, types,
                com.mbridge.msdk.advanced.manager.e_2.e(128, types,
                com.mbridge.msdk.advanced.manager.e_2.e(64, types,
                com.mbridge.msdk.advanced.manager.e_2.e(32, types,
                com.mbridge.msdk.advanced.manager.e_2.e(16, types,
                com.mbridge.msdk.advanced.manager.e_2.e(8, types,
                com.mbridge.msdk.advanced.manager.e_2.e(4, types,
                com.mbridge.msdk.advanced.manager.e_2.e(2, types,
                StringFog.decrypt("", ""), "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""));
        types.register(char.class, StringFog.decrypt("", ""));
        types.register(byte.class, StringFog.decrypt("", ""));
        types.register(short.class, StringFog.decrypt("", ""));
        types.register(int.class, StringFog.decrypt("", ""));
        types.register(long.class, StringFog.decrypt("", ""));
        types.register(float.class, StringFog.decrypt("", ""));
        types.register(double.class, StringFog.decrypt("", ""));
        types.register(void.class, StringFog.decrypt("", ""));
        // Registers the device API level as a boxed int read once, when the constructor runs.
        types.register(Build.VERSION.SDK_INT, StringFog.decrypt("", ""));
        types.register(zero, StringFog.decrypt("", ""));
        types.register(zero,
                com.mbridge.msdk.advanced.manager.e_2.e(8, types,
                com.mbridge.msdk.advanced.manager.e_2.e(4, types,
                StringFog.decrypt("", ""), "", ""),
                "", ""));
        types.register(JsonKeys.a,
                com.mbridge.msdk.advanced.manager.e_2.e(12, types,
                com.mbridge.msdk.advanced.manager.e_2.e(11, types,
                com.mbridge.msdk.advanced.manager.e_2.e(10, types,
                com.mbridge.msdk.advanced.manager.e_2.e(9, types,
                com.mbridge.msdk.advanced.manager.e_2.e(8, types,
                com.mbridge.msdk.advanced.manager.e_2.e(7, types,
                com.mbridge.msdk.advanced.manager.e_2.e(6, types,
                com.mbridge.msdk.advanced.manager.e_2.e(5, types,
                com.mbridge.msdk.advanced.manager.e_2.e(4, types,
                com.mbridge.msdk.advanced.manager.e_2.e(3, types,
                com.mbridge.msdk.advanced.manager.e_2.e(2, types,
                com.mbridge.msdk.advanced.manager.e_2.e(1, types,
                StringFog.decrypt("", ""), "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""),
                "", ""));
        // JsonKeys.U and JsonKeys.V, registered in this run, are also the keys that buildEventJson
        // and loadAd write into result JSON.
        types.register(JsonKeys.b, StringFog.decrypt("", ""));
        types.register(JsonKeys.c, StringFog.decrypt("", ""));
        types.register(JsonKeys.U, StringFog.decrypt("", ""));
        types.register(JsonKeys.V, StringFog.decrypt("", ""));
        types.register(JsonKeys.d, StringFog.decrypt("", ""));
        types.register(JsonKeys.e, StringFog.decrypt("", ""));
        types.register(JsonKeys.X, StringFog.decrypt("", ""));
        types.register(JsonKeys.f, StringFog.decrypt("", ""));
        types.register(JsonKeys.g, StringFog.decrypt("", ""));
        types.register(JsonKeys.h, StringFog.decrypt("", ""));
        types.register(JsonKeys.i, StringFog.decrypt("", ""));
        types.register(JsonKeys.j, StringFog.decrypt("", ""));
        types.register(JsonKeys.k, StringFog.decrypt("", ""));
        types.register(JsonKeys.l, StringFog.decrypt("", ""));
        types.register(JsonKeys.K, StringFog.decrypt("", ""));
        types.register(JsonKeys.Y, StringFog.decrypt("", ""));
        types.register(JsonKeys.Z, StringFog.decrypt("", ""));
        types.register(JsonKeys.a0, StringFog.decrypt("", ""));
        types.register(JsonKeys.c0, StringFog.decrypt("", ""));
        types.register(JsonKeys.r, StringFog.decrypt("", ""));
        types.register(JsonKeys.s, StringFog.decrypt("", ""));
        types.register(JsonKeys.m, StringFog.decrypt("", ""));
        types.register(JsonKeys.n, StringFog.decrypt("", ""));
        types.register(JsonKeys.o, StringFog.decrypt("", ""));
        types.register(JsonKeys.p, StringFog.decrypt("", ""));
        types.register(JsonKeys.q, StringFog.decrypt("", ""));
        types.register(JsonKeys.w, StringFog.decrypt("", ""));
        types.register(JsonKeys.x, StringFog.decrypt("", ""));
        types.register(JsonKeys.y, StringFog.decrypt("", ""));
        types.register(JsonKeys.z, StringFog.decrypt("", ""));
        types.register(JsonKeys.A, StringFog.decrypt("", ""));
        types.register(JsonKeys.t, StringFog.decrypt("", ""));
        types.register(JsonKeys.u, StringFog.decrypt("", ""));
        types.register(JsonKeys.v, StringFog.decrypt("", ""));
        types.register(JsonKeys.B, StringFog.decrypt("", ""));
        types.register(JsonKeys.C, StringFog.decrypt("", ""));
        types.register(JsonKeys.D, StringFog.decrypt("", ""));
        types.register(JsonKeys.E, StringFog.decrypt("", ""));
        types.register(JsonKeys.F, StringFog.decrypt("", ""));
        types.register(JsonKeys.G, StringFog.decrypt("", ""));
        types.register(JsonKeys.H, StringFog.decrypt("", ""));
        types.register(JsonKeys.I, StringFog.decrypt("", ""));
        types.register(JsonKeys.J, StringFog.decrypt("", ""));
        // Registers both the Locale class and the Locale.ROOT instance, each under its own name.
        types.register(Locale.class, StringFog.decrypt("", ""));
        types.register(Locale.ROOT, StringFog.decrypt("", ""));


        // Publishing the registry only after all registrations means this field never refers to a
        // half-filled BridgeContext.
        typeRegistry = types;
        // Resets handlers to an empty map, replacing the one from the field initializer.
        handlers = new HashMap<String, Validator>();

        this.requestBuilder = requestBuilder;
        // The queue runs its work on ThreadUtils.backgroundHandler and takes the caller's
        // configuration.
        this.requestQueue   = new RequestQueue(ThreadUtils.backgroundHandler, userConfig);
        // A weak reference, so the holder does not keep the queue alive; each new manager
        // overwrites it with its own queue.
        QueueHolder.queueRef = new WeakReference<>(requestQueue);

        // The SessionListener holds this manager and is attached to the queue's listeners before
        // the constructor returns.
        SessionListener monitor = new SessionListener(this);
        this.requestQueue.listeners.add(monitor);

        this.appKey         = appKey;
        this.initializer    = initializer;
        this.listener       = listener;
    }



    /**
     * Locks the manager, runs ThreadGuard.check, and returns without any callback when the
     * initializer has been cleared, for example after close. Otherwise it asks the initializer to
     * verify the isEnabled result and reports success or failure to the listener. The nested
     * synchronized blocks on the same manager are reentrant, so they do not block.
     */
    public static void notifyInitStatus(AdQualityManager manager) {
        synchronized(manager) {
            ThreadGuard.check();
            SdkInitCheck init = manager.initializer;
            if (init == null) {
                return;
            }

            // isEnabled is also synchronized on this manager; the thread already holds that
            // monitor, so the call goes straight through.
            if (init.verify(manager.isEnabled())) {
                AdQualityListener callback;
                synchronized(manager) {
                    callback = manager.listener;
                }

                callback.adQualitySdkInitSuccess();
            } else {
                AdQualityListener callback;
                synchronized(manager) {
                    callback = manager.listener;
                }

                // Every false result from verify is reported with the same CONNECTOR_LOAD_TIMEOUT
                // error code.
                callback.adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT, StringFog.decrypt("", ""));
            }
        }
    }

    /**
     * Builds a two-key object from the bridge version and the source's info name. Each put has its
     * own try, so a failure on one key still leaves the other. Under org.json, putting a null
     * value removes the key, so a null version or name gives an object without that key.
     */
    public static JSONObject buildEventJson(AdQualityManager session, SessionEntry source) {

        String eventId = source.bridge.getVersion();

        JSONObject json = new JSONObject();
        try {
            json.put(JsonKeys.V, eventId);
        } catch (JSONException exception) {
            Logger2.report(logTag, logTag, StringFog.decrypt("", ""), exception, null, false);
        }

        try {
            json.put(JsonKeys.U, source.info.name);
        } catch (JSONException exception) {
            Logger2.report(logTag, logTag, StringFog.decrypt("", ""), exception, null, false);
        }
        return json;
    }

    /**
     * Copies the key set before iterating, so the loop walks a separate set instead of the live
     * key view. Keys are lowercased, so "Net1" and "NET1" land on the same key and whichever comes
     * later in the copied set's unspecified order wins. For example, {"Net1": v} becomes {name:
     * {"net1": v}}, where name is the decrypted wrapper key.
     */
    public static JSONObject toJsonMap(HashMap<String, JSONObject> source) throws JSONException {

        JSONObject wrapper = new JSONObject();
        JSONObject data = new JSONObject();

        for (String key : new HashSet<String>(source.keySet())) {
            JSONObject obj = (JSONObject)source.get(key);
            data.put(key.toLowerCase(),obj);
        }

        wrapper.put(StringFog.decrypt("", ""), data);

        return wrapper;
    }

    /** Returns the enabled flag from the SDK configuration. */
    public final synchronized boolean isEnabled() {
        // The config JSON reference is read under the config store's lock. optBoolean returns
        // false when the enabled key is missing or holds a value that cannot be read as a boolean.
        ConfigStore cfg = SdkConfigHolder.getConfig();
        final JSONObject configJson;
        synchronized (cfg) {
            configJson = (JSONObject) cfg.json;
        }
        return configJson.optBoolean(cfg.enabledKey);
    }

    /** Returns the results map wrapped in a JSONObject. */
    public final JSONObject getResults() {
        // Copies results under this object's lock, so toJsonMap works on the snapshot without
        // racing loadAd's puts. On a JSONException it logs the error and returns an empty object.
        try {
            HashMap<String, JSONObject> m;
            synchronized (this) {
                m = new HashMap<>(this.results);
            }

            return toJsonMap(m);

        } catch (JSONException e) {

            Logger2.report(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
            return new JSONObject();
        }
    }

    /**
     * Builds a request for the adapter, records the bridge version under the
     * entry id and schedules the load task.
     *
     * The task runs after the configured delay, or at once for a cached request
     * unless the configuration asks to always wait. When no request can be
     * built, the callback wrapper is posted instead.
     */
    public final void loadAd(Context context, String placement, String entryId, AdAdapter provider, AdLoadCallback callback) {
        // The wrapper is created only for a non-null callback. The same wrapper instance, with its
        // single AtomicBoolean, goes to ConnectCallback, LoadTask and the fallback post.
        CallbackWrapper wrapper = null;
        if(callback != null) {
            AtomicBoolean called = new AtomicBoolean(false);
            wrapper = new CallbackWrapper(called, callback);
        }
                BasicRequest loader = null;

                // The client key goes into both request kinds built below.
                String clientKey = SdkConfigHolder.getConfig().getClientKey();
               AdConfigStore adConfig = SdkConfigHolder.getConfig().adConfig;
             final  boolean jwtEnabled;
             // Token mode is chosen by whether the ad config JSON has the token key at all,
             // checked under the ad config's lock.
             synchronized(adConfig) {
                 jwtEnabled = ((JSONObject) adConfig.json).has(adConfig.tokenKey);
             }
               if (jwtEnabled) {
                   // In token mode, an empty or null token for this provider leaves loader null.
                   // That sends control to the fallback post rather than to a BasicRequest.
                   String jwt = SdkConfigHolder.getConfig().adConfig.getToken(provider.getProviderId());
                   if (!TextUtils.isEmpty(jwt)) {
                       loader = new TokenRequest(StringFog.decrypt("", "") + provider.getProviderId(), clientKey, jwt);
                   }
               } else {
                   // Without token mode a BasicRequest is always built, with an id made of a
                   // decrypted prefix and the provider id.
                   loader = new BasicRequest(StringFog.decrypt("", "") + provider.getProviderId(), clientKey);
               }

                if (loader != null) {
                    MediationBridge bridge = provider.getBridge();

                    // This version is stored under the entry id below, and getResults later
                    // reports it.
                    String version = bridge.getVersion();
                    HashMap<String, JSONObject> resultMap;
                    synchronized(this) {
                        // The map reference is fetched in one locked section and written in a
                        // second one. Other threads may touch results between the two, but every
                        // put happens under the lock.
                        resultMap = this.results;
                    }

                    JSONObject versionJson = new JSONObject();


                    try {
                        versionJson.put(JsonKeys.V, version);

                    } catch (JSONException exception) {
                        Logger2.report(logTag, logTag, StringFog.decrypt("", ""), exception, null, false);
                    }


                    synchronized(this) {
                        // A second load with the same entryId replaces the version recorded by the
                        // first.
                        resultMap.put(entryId, versionJson);
                    }

                    // Local copy of the volatile field, so a concurrent close cannot null it
                    // between the check and the use.
                    SdkInitCheck init = this.initializer;
                    if (init != null) {
                        EventType started = EventType.STARTED;
                      // The STARTED notification for this entry is posted to the main thread and
                      // does not wait for the load.
                      ThreadUtils.runOnMainThread(new CallbackRunnable(init, entryId, started));
                    }
                    // Check if this is a cache hit (not newly loaded)
                    RequestBuilder builder = this.requestBuilder;
                    // cached is computed before enqueue, so it reflects the cache as it stood
                    // before this request was added. ConnectCallback receives this value.
                    String cacheKey = RequestBuilder.cacheEntry(loader).key()
                            .replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                    boolean cached = builder.cache.lookup(cacheKey) != null;

                    // The id returned by enqueue ties the LoadTask to the queued request.
                    String requestId = this.requestBuilder.enqueue(loader, new ConnectCallback(this, cached, entryId, context, bridge, placement, provider, wrapper));
                    LoadTask task = new LoadTask(this, context, requestId, bridge, placement, entryId, provider, wrapper);

                    long delay;
                     JsonConfig config = SdkConfigHolder.getConfig();
                     JSONObject configJson;
                     synchronized(config) {
                             configJson = (JSONObject) config.json;
                         }

                        // A missing key counts as true, so the configured delay applies unless the
                        // config explicitly turns it off.
                        boolean alwaysDelay = configJson.optBoolean(StringFog.decrypt("", ""), true);
                        // Default delay of 2000 ms, used when the config JSON is null or lacks the
                        // delay key.
                        int interval = 2000;
                    if (alwaysDelay) {
                        ConfigStore delayConfig = SdkConfigHolder.getConfig();
                         JSONObject delayJson;
                         synchronized(delayConfig) {
                            delayJson = (JSONObject) delayConfig.json;
                         }

                        if (delayJson != null) {
                            // Negative delays are clamped: -500 becomes 0, a missing key gives
                            // 2000, and 1500 stays 1500.
                            interval = Math.max(0, delayJson.optInt(delayConfig.delayKey, 2000));
                        }

                        delay = (long)interval;
                    } else {
                        // This check runs after enqueue, so it reads the cache as it is now rather
                        // than reusing the earlier cached flag.
                        RequestBuilder cacheBuilder = this.requestBuilder;
                        String currentKey = RequestBuilder.cacheEntry(loader).key()
                                .replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                        if (cacheBuilder.cache.lookup(currentKey) != null) {
                            // A cache hit runs the task with no wait.
                            delay = 0L;
                        } else {
                            ConfigStore delayConfig = SdkConfigHolder.getConfig();

                            JSONObject delayJson;
                            synchronized(delayConfig) {
                                delayJson = (JSONObject) delayConfig.json;
                            }

                            if (delayJson != null) {
                                interval = Math.max(0, delayJson.optInt(delayConfig.delayKey, 2000));
                            }

                            delay = (long)interval;
                        }
                    }

                    // The LoadTask is posted to the background thread after the computed delay, in
                    // milliseconds.
                    ThreadUtils.postToBackgroundDelayed(task, delay);
                } else {
                    // Reached when no request could be built, for example in token mode with an
                    // empty token; the wrapper itself is posted as the task.
                    ThreadUtils.postToBackground(wrapper);
                }

    }

    /**
     * Takes the first group of adapters from the queue and posts it for loading.
     *
     * Unless the configuration loads groups sequentially, the next group follows
     * at once. When the queue is empty, the finish task is posted.
     */
    public final void processQueue(Context context, LinkedHashMap<String, List<AdAdapter>> queuedEntries, LoadListener finishCallback) {
        // LinkedHashMap keeps insertion order, so the first key is the oldest group. Removing it
        // before posting means QueueTask receives the map without this group. Each step removes
        // one entry, so the recursion ends once the map is empty.
        if (queuedEntries.size() > 0) {
            String groupKey = (String)queuedEntries.keySet().iterator().next();
            List adapters = (List)queuedEntries.remove(groupKey);
            String type;
            // Empty lists, null lists and lists whose first element is null give a null type, and
            // those groups are skipped.
            if (adapters != null && !adapters.isEmpty() && adapters.get(0) != null) {
                type = ((AdAdapter)adapters.get(0)).getType();
            } else {
                type = null;
            }

            if (type != null) {
                ThreadUtils.postToMain(new QueueTask(this, type, context, groupKey, adapters, queuedEntries, finishCallback));
                boolean sequential;
                synchronized(this) {
                    sequential = SdkConfigHolder.getConfig().loadsSequentially();
                }

                // In parallel mode the recursion posts every group at once and then the
                // FinishTask. With groups A, B and C that gives three QueueTasks and one
                // FinishTask, with recursion depth equal to the group count. In sequential mode
                // only A is posted here, and this call posts no FinishTask.
                if (!sequential) {
                    processQueue(context, queuedEntries, finishCallback);
                }
            } else {
                // Skipped groups move on to the next group whether or not loading is sequential.
                processQueue(context, queuedEntries, finishCallback);
            }
        } else {
            ThreadUtils.postToBackground(new FinishTask(finishCallback));
        }


    }

    // -------------------------------------------------------------------------
    //  Event dispatch
    // -------------------------------------------------------------------------

    public final void dispatchEvent(String event, List params) {
        // Does nothing after close. For each dispatcher of each entry, the event is delivered
        // three ways: a ListenerTask in the background, an AsyncEventTask on the main thread, and
        // an EventTask wrapped in a SafeRunnable posted to main. All three share the same prefixed
        // name and the same params list.
        if (!closed.get()) {
            // Iterates over a copy of the list, so entries added or removed after this copy do not
            // change the current pass.
            ArrayList adapters = dataSources != null ? new ArrayList(dataSources) : new ArrayList();
            Iterator outerIterator =  adapters.iterator();

            while (outerIterator.hasNext()) {
                SessionEntry adapterEntry = (SessionEntry)outerIterator.next();
                ArrayList dispatchers = (ArrayList) adapterEntry.getDispatchers();
                Iterator innerIterator = dispatchers.iterator();

                while (innerIterator.hasNext()) {
                    EventDispatcher dispatcher = (EventDispatcher)innerIterator.next();
                        String prefix = EventDispatcher.keyPrefix;
                        StringBuilder builder = new StringBuilder();
                        // The event name passed to dispatchers is built from
                        // EventDispatcher.keyPrefix and the event string by TextJoiner.join.
                        String prefixed = TextJoiner.join(builder, prefix, event);
                        ThreadUtils.runInBackground(new ListenerTask(dispatcher, prefixed, params));
                        ThreadUtils.runOnMainThread(new AsyncEventTask(dispatcher, prefixed, params));
                        EventTask rawListener = new EventTask(dispatcher, prefixed, params);

                        // Any Throwable from posting is swallowed, so one failing post does not
                        // stop delivery to the remaining dispatchers.
                        try {
                            ThreadUtils.postToMain(new SafeRunnable(rawListener));

                        } catch (Throwable exception) {
                        }
                }
            }
        }

    }

    /**
     * Posts COMPLETED for adType to the initializer on the main thread, if one is still set. It
     * then marks the caller's result object in place with a true flag under a decrypted key; a
     * null result is skipped and a put failure is ignored.
     */
    public final void sendResult(String adType, JSONObject result) {
        SdkInitCheck initListener = this.initializer;
        if (initListener != null) {
            EventType completed = EventType.COMPLETED;
            ThreadUtils.runOnMainThread(new CallbackRunnable(initListener, adType, completed));
        }

        if (result != null) {
            try {
                result.put(StringFog.decrypt("", ""), true);
            } catch (JSONException ignored) {
            }
        }

    }


    /**
     * Returns false for keys with no registered Validator. Otherwise the Validator decides, given
     * this manager's appKey.
     */
    public final boolean hasHandler(String key) {
        if (handlers.containsKey(key)) {
            return ((Validator)handlers.get(key)).isValid(appKey);
        } else {
            return false;
        }
    }


    /**
     * Synchronized, and getAndSet lets only the first call go past the check; later calls return
     * at once. The initializer is captured before being cleared, so InitTask still receives it.
     * After this, notifyInitStatus, loadAd and sendResult find a null initializer and skip their
     * callbacks.
     */
    public final synchronized void close() {
       if (closed.getAndSet(true)) {
           return;
       }
        SdkInitCheck init = initializer;

       // CloseTask runs on the background thread and receives this manager.
       ThreadUtils.postToBackground(new CloseTask(this));
        if (init != null) {
            ThreadUtils.runOnMainThread(new InitTask(init));
        }

        initializer = null;
    }

}
