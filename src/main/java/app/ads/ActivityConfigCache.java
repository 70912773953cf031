/*
 * Decides which ActivityPolicy applies to an activity, keyed by its class name, through one shared
 * instance from getInstance. findConfig looks first in the local cache map, then in the map that
 * loadConfigMap builds from the loaded remote config, and otherwise converts the loader's default
 * policy. loadConfigMap builds that map once and keeps it for later calls, but only after the
 * config holder exists. isActivityConfigured is true only when that lookup yields CONFIGURED.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class ActivityConfigCache {
    public static ActivityConfigCache instance;
    /**
     * Null until loadConfigMap sees a loaded config; after that it holds the class-name-to-policy
     * map, which stays empty when the config has no activities object.
     */
    public HashMap configMap;
    /**
     * Local entries keyed by activity class name; findConfig checks them before the remote map and
     * reads them only through copies taken under this lock.
     */
    public final HashMap cache = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Lazy singleton, synchronized on the class so concurrent first calls create only one
     * instance.
     */
    public static synchronized ActivityConfigCache getInstance() {
        if (instance == null) {
            instance = new ActivityConfigCache();
        }
        return instance;
    }

    public final synchronized boolean isActivityConfigured(Activity activity) {
        return ActivityPolicy.CONFIGURED == findConfig(activity);
    }

    /** Looks the activity up in the local cache, then in the remote map, then uses the default. */
    public final ActivityPolicy findConfig(Activity activity) {
        synchronized (this) {
            // A null activity skips both maps and gets the default policy.
            if (activity != null) {
                String name = activity.getClass().getName();
                HashMap snapshot;
                synchronized (this) {
                    snapshot = new HashMap<>(cache);
                }
                if (snapshot.containsKey(name)) {
                    HashMap current;
                    synchronized (this) {
                        current = new HashMap<>(cache);
                    }
                    return (ActivityPolicy) current.get(name);
                }
                // Before the config loads, loadConfigMap returns a fresh empty map, so this test
                // fails and the default policy is used.
                if (loadConfigMap().containsKey(name)) {
                    return (ActivityPolicy) loadConfigMap().get(name);
                }
            }
            return ActivityPolicy.fromValue(ConfigLoader.getInstance().getDefaultPolicy());
        }
    }

    public final synchronized HashMap loadConfigMap() {
        if (this.configMap == null) {
            ConfigHolder holder = (ConfigHolder) ConfigLoader.getInstance().config;
            // Before the remote config is loaded nothing is kept, so a later lookup reads it.
            if (holder == null) {
                return new HashMap<>();
            }
            this.configMap = new HashMap<>();
            // The settings entry wins; the holder's default activities are used only when that
            // entry is missing or is not a JSON object.
            JSONObject object = holder.settings.optJSONObject(ConfigHolder.ACTIVITIES_KEY);
            if (object == null) {
                object = holder.defaultActivities;
            }
            // If neither object exists, the empty map assigned above is kept, so later calls
            // return it without rebuilding.
            if (object != null) {
                LinkedHashMap map = new LinkedHashMap<>();
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    map.put(name, ActivityPolicy.fromValue(object.optString(name)));
                }
                this.configMap = map;
            }
        }
        return this.configMap;
    }
}
