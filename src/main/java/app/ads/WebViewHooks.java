/*
 * Returns the WebViewClient or WebChromeClient currently installed on a WebView. On API 26 and
 * later, when a JSON setting allows it (missing means allowed), a throwaway WebView with a marker
 * client checks once whether the platform getter returns exactly what was set; if so that getter
 * is used. Otherwise initProbes installs markers on a test view, and probeClients records whether
 * reflection finds each marker directly in the view or one level inside the object found there.
 * findClient then replays that recorded path on the real view. All probe flags and results are
 * shared static state, set on first use.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.mediation.ChromeClientFilter;
import app.mediation.WebViewClientFilter;
import app.requests.ResolveRequest;
import app.sync.GuardedState;

public abstract class WebViewHooks {
    public static final String TAG = StringFog.decrypt("", "");
    /**
     * Stays true until initProbes first runs; it is cleared before probing, so a probe that throws
     * is not repeated.
     */
    public static boolean initDone = true;
    /**
     * Cleared before the probe starts, so the platform-getter check runs at most once even if it
     * fails.
     */
    public static boolean clientProbeNeeded = true;
    public static boolean chromeProbeNeeded = true;
    /**
     * Becomes true only when getWebViewClient() returned the exact marker instance.
     */
    public static boolean clientSupported = false;
    public static boolean chromeSupported = false;
    /**
     * Replaced by initProbes with what probeClients found for WebViewClient; findClient reads it
     * to choose a path.
     */
    public static ProbeResult clientResult = new ProbeResult();
    public static ProbeResult chromeResult = new ProbeResult();

    public static WebViewClient getSafeWebViewClient(WebView view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            GuardedState cfg = getConfig();
            JSONObject settings;
            synchronized (cfg) {
                settings = (JSONObject) cfg.data;
            }
            String key = StringFog.decrypt("", "");
            // A missing key counts as enabled, so the platform getter is tried by default.
            boolean enabled = settings.optBoolean(key, true);
            
            if (enabled) {
                Context context = view.getContext();
                // Checked once: does getWebViewClient() hand back the client that was set?
                if (clientProbeNeeded) {
                    try {
                        clientProbeNeeded = false;
                        WebView test = new WebView(context);
                        DelegatingWebViewClient proxy = new DelegatingWebViewClient(null, new WebViewClientListener());
                        test.setWebViewClient(proxy);
                        // Identity comparison: only the same marker object proves the getter is
                        // usable; a wrapper or copy returned in its place fails the check.
                        boolean real = proxy == test.getWebViewClient();
                        test.destroy();
                        clientSupported = real;
                    } catch (Throwable t) {
                        // After a failure clientSupported keeps its previous value, false unless
                        // already proven, so the reflective path below is used.
                        ReflectionBase.logError(t, TAG, false, StringFog.decrypt("", ""));
                    }
                }
                if (clientSupported) {
                    return view.getWebViewClient();
                }
            }
        }
        
        // Reached on older APIs, when the setting is off, or when the getter failed the probe:
        // make sure the reflective probes ran, then follow the path recorded in clientResult.
        initProbes(view.getContext());
        ResolvedClient resolved = findClient(view, new WebViewClientFilter(21), clientResult);
        if (resolved != null) {
            return (WebViewClient) ((ClientWrapper) resolved).getValue();
        }
        // Reached when no path was proven or the reflective search found nothing.
        throw new RuntimeException(StringFog.decrypt("", ""));
    }

    public static WebChromeClient getSafeWebChromeClient(WebView view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            GuardedState cfg = getConfig();
            JSONObject settings;
            synchronized (cfg) {
                settings = (JSONObject) cfg.data;
            }
            String key = StringFog.decrypt("", "");
            boolean enabled = settings.optBoolean(key, true);
            
            if (enabled) {
                Context context = view.getContext();
                // Checked once: does getWebChromeClient() hand back the client that was set?
                if (chromeProbeNeeded) {
                    // This probe has no try block, so an exception reaches the caller; the flag is
                    // already cleared, so the probe is not repeated.
                    chromeProbeNeeded = false;
                    WebView test = new WebView(context);
                    JsonTransform proxy = new JsonTransform(new ChromeClientListener());
                    test.setWebChromeClient(proxy);
                    boolean real = proxy == test.getWebChromeClient();
                    test.destroy();
                    chromeSupported = real;
                }
                if (chromeSupported) {
                    return view.getWebChromeClient();
                }
            }
        }

        initProbes(view.getContext());
        ResolvedClient resolved = findClient(view, new ChromeClientFilter(), chromeResult);
        if (resolved != null) {
            return (WebChromeClient) ((ClientWrapper) resolved).getValue();
        }
        throw new RuntimeException(StringFog.decrypt("", ""));
    }

    /**
     * Synchronized accessor to the shared init-check object: its data field holds the JSON
     * settings, and its config field holds the ConfigHolder used for the reflective search.
     */
    public static synchronized SdkInitCheck getConfig() {
        return SdkConfigHolder.getInstance().initCheck;
    }

    public static ProbeResult probeClients(WebView view, CommandInvoker proxy, MemberFilter interceptor) {
        ProbeResult result = new ProbeResult();

        // The primary candidate list is the JSON array under primaryKey, or primaryDefaults when
        // that key is absent; the mode defaults to 7.
        ConfigHolder cfg = (ConfigHolder) getConfig().config;
        JSONArray rawUrls = cfg.json.optJSONArray(cfg.primaryKey);
        List urls = (rawUrls == null) ? cfg.primaryDefaults : JsonUtils.toList(rawUrls);
        
        ConfigHolder cfgPrimary = (ConfigHolder) getConfig().config;
        int modePrimary = cfgPrimary.json.optInt(cfgPrimary.primaryModeKey, 7);
        ResolvedClient resolved = resolveClient(view, interceptor, urls, modePrimary);
        
        // If nothing is resolved, both flags stay as the new ProbeResult left them.
        if (resolved != null) {
            Object target = ((ClientWrapper) resolved).getValue();
            // A direct hit means the marker itself sits in a member of the WebView that the
            // resolver reached.
            if (target == proxy) {
                result.direct = true;
            } else {
                // Not found directly: look one level deeper inside the installed client
                ConfigHolder cfgSecondary = (ConfigHolder) getConfig().config;
                JSONArray secRaw = cfgSecondary.json.optJSONArray(cfgSecondary.secondaryKey);
                List secUrls = (secRaw == null) ? cfgSecondary.secondaryDefaults : JsonUtils.toList(secRaw);
                
                ConfigHolder cfgSecondary2 = (ConfigHolder) getConfig().config;
                int modeSecondary = cfgSecondary2.json.optInt(cfgSecondary2.secondaryModeKey, 2);
                
                // Searches inside the object found first, using the secondary candidate list and a
                // mode that defaults to 2.
                ResolvedClient resolvedSec = resolveClient(target, interceptor, secUrls, modeSecondary);
                if (resolvedSec != null) {
                    Object finalTarget = ((ClientWrapper) resolvedSec).getValue();
                    if (finalTarget == proxy) {
                        result.nested = true;
                    }
                }
            }
        }
        return result;
    }

    public static ResolvedClient findClient(WebView view, MemberFilter interceptor, ProbeResult status) {
        try {
            // Only a path proven by the probe is tried; with neither flag set the method returns
            // null.
            if (status.direct || status.nested) {
                ConfigHolder cfg = (ConfigHolder) getConfig().config;
                JSONArray rawUrls = cfg.json.optJSONArray(cfg.primaryKey);
                List urls = (rawUrls == null) ? cfg.primaryDefaults : JsonUtils.toList(rawUrls);
                
                ConfigHolder cfgMode = (ConfigHolder) getConfig().config;
                int mode = cfgMode.json.optInt(cfgMode.primaryModeKey, 7);
                ResolvedClient resolved = resolveClient(view, interceptor, urls, mode);
                
                if (status.nested && resolved != null) {
                    Object wrapper = ((ClientWrapper) resolved).getValue();
                    // Descends only when the found value's runtime class differs from the member's
                    // declared type. For example, a member declared as WebViewClient that holds a
                    // subclass instance is searched one level deeper.
                    if (wrapper != null && !wrapper.getClass().equals(((ClientWrapper) resolved).field.getType())) {
                        ConfigHolder secCfg = (ConfigHolder) getConfig().config;
                        JSONArray secRaw = secCfg.json.optJSONArray(secCfg.secondaryKey);
                        List secUrls = (secRaw == null) ? secCfg.secondaryDefaults : JsonUtils.toList(secRaw);
                        
                        ConfigHolder secMode = (ConfigHolder) getConfig().config;
                        int secOpts = secMode.json.optInt(secMode.secondaryModeKey, 2);
                        // If the nested search finds nothing, resolved becomes null, and the
                        // getters then throw.
                        resolved = resolveClient(wrapper, interceptor, secUrls, secOpts);
                    }
                }
                return resolved;
            }
        } catch (Throwable t) {
            // Any reflective failure is logged and turned into null.
            ReflectionBase.logError(t, TAG, false, StringFog.decrypt("", ""));
        }
        return null;
    }

    public static ResolvedClient resolveClient(Object wrapper, MemberFilter interceptor, List urls, int flags) {
        // Throws NullPointerException below if the shared MemberResolver instance is null.
        MemberResolver manager = (MemberResolver) MemberResolver.holder().instance;
        CallbackAdapter cb = new CallbackAdapter(urls, 0);
        manager.getClass();
        ResolveRequest task = new ResolveRequest(20);

        // The request carries the filter, the candidate list, the mode flags and the runtime types
        // of filter and callback, which the shared MemberResolver uses to search wrapper.
        ResolveSpec logic = (ResolveSpec) task.spec;
        logic.index = -1;
        task.filter = interceptor;
        task.callback = cb;
        logic.candidates = urls;
        logic.mode = flags;
        logic.filterType = interceptor.getClass();
        logic.callbackType = CallbackAdapter.class;

        return manager.resolve(wrapper, task);
    }

    public static void initProbes(Context context) {
        if (initDone) {
            // Cleared before the try, so a failing probe leaves the default ProbeResults in place
            // and is never retried.
            initDone = false;
            try {
                WebView test = new WebView(context);
                // Probing WebViewClient
                DelegatingWebViewClient p1 = new DelegatingWebViewClient(null, new WebViewClientListener());
                test.setWebViewClient(p1);
                // Probing WebChromeClient
                JsonTransform p2 = new JsonTransform(new ChromeClientListener());
                test.setWebChromeClient(p2);

                // Each marker is matched by identity against what reflection finds on the test
                // view, filling clientResult and chromeResult for findClient.
                clientResult = probeClients(test, p1, new WebViewClientFilter(21));
                chromeResult = probeClients(test, p2, new ChromeClientFilter());
                test.destroy();
            } catch (Throwable t) {
                ReflectionBase.logError(t, TAG, false, StringFog.decrypt("", ""));
            }
        }
    }
}
