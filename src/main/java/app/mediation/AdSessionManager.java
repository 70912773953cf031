/*
 * Owns the resolver sessions of the mediation layer along with the config, event store, reporter
 * and loader they rely on. release() tears down every session by posting entry cleanup, detach and
 * reset tasks, dropping its settings listener and cancelling any pending request, then posts one
 * cache-clearing task. findVersionValue() maps the loader's version onto a per-version table in
 * the config and memoizes the answer on the config holder. buildChain() follows parent ids to link
 * an entry to its ancestors.
 */
package app.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.work.EntryChain;
import network.NetworkRequest;
import sorting.KeyComparator;

public final class AdSessionManager {
    public SessionCallback callback;

    public final AdConfigHolder configHolder;

    public final EventStore eventStore;

    public final SessionReporter reporter;

    public final AdLoader adLoader;

    public final Context appContext;

    public final ArrayList sessions;

    public AdSessionManager(Context context, AdConfigHolder adConfigHolder, EventStore eventStore, SessionReporter sessionReporter, AdLoader adLoader) {
        this.configHolder = adConfigHolder;
        this.eventStore = eventStore;
        this.reporter = sessionReporter;
        this.adLoader = adLoader;
        // Holds the application context rather than the given one, so the manager does not keep an
        // activity alive.
        this.appContext = context.getApplicationContext();
        this.sessions = new ArrayList<>();
    }

    public final void release() {
        for (ResolverContext session : (ArrayList<ResolverContext>) this.sessions) {
            EntryHolder entryHolder = session.entryHolder;
            entryHolder.getClass();
            // Three tasks are posted per session, in cleanup, detach, reset order, all bound to
            // the same entry holder; the getClass() calls throw before posting if the holder is
            // null.
            ThreadUtils.post(new EntryCleanupTask(entryHolder));
            EntryHolder entryHolder1 = session.entryHolder;
            entryHolder1.getClass();
            ThreadUtils.post(new EntryDetachTask(entryHolder1));
            EntryHolder entryHolder2 = session.entryHolder;
            entryHolder2.getClass();
            ThreadUtils.post(new EntryResetTask(entryHolder2));
            if (session.jsonSettings != null) {
                SettingsRegistry registry = SettingsRegistry.getInstance();
                JsonSettings jsonSettings = session.jsonSettings;
                // Removal runs under the registry's monitor so it does not overlap other
                // synchronized access to its listener list.
                synchronized (registry) {
                    registry.listeners.remove(jsonSettings);
                }
                session.jsonSettings = null;
            }
            NetworkRequest networkRequest = session.request;
            if (networkRequest != null) {
                networkRequest.cancel();
                session.request = null;
            }
            // Clearing the listener means a released session keeps no reference to it.
            session.listener = null;
        }
        // Posted once, after the tasks for all sessions have been posted.
        ThreadUtils.post(new ClearCacheTask(this));
    }

    public final String findVersionValue() {
        AdLoader adLoader = this.adLoader;
        String version = adLoader.getVersion();
        boolean empty = TextUtils.isEmpty(version);
        String value = null;
        // An empty version or either of the two excluded version strings returns null without
        // touching the cache.
        if (!empty && !StringFog.decrypt("", "").equals(version)
                && !StringFog.decrypt("", "").equals(version)) {
            String currentVersion = adLoader.getVersion();
            AdConfigHolder configHolder = this.configHolder;
            // Once a non-null value is cached, later calls return it directly, even if the
            // loader's version has since changed.
            if (configHolder.cachedValue == null) {
                JSONObject object = configHolder.json.optJSONObject(AdConfigHolder.VERSIONS_KEY);
                LinkedHashMap map;
                if (object != null) {
                    map = new LinkedHashMap<>();
                    Iterator<String> iterator = object.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        map.put(key, object.optString(key, null));
                    }
                } else {
                    map = null;
                }
                if (map != null) {
                    ArrayList list = new ArrayList<>(map.keySet());
                    Collections.sort(list, new KeyComparator(2));
                    // The last sorted version key not above the current version wins.
                    for (String key : (ArrayList<String>) list) {
                        // Example: if the sort yields keys 1.0, 2.0, 3.0 and the current version
                        // is 2.5, keys 1.0 and 2.0 pass the check in turn, so the value under 2.0
                        // is the one kept.
                        if (MessageBuilder.compareVersions(currentVersion, key) >= 0) {
                            value = (String) map.get(key);
                        }
                    }
                    // When no key qualifies, null is stored; because the cache test is for null,
                    // the scan repeats on the next call.
                    configHolder.cachedValue = value;
                }
            }
            return configHolder.cachedValue;
        }
        return null;
    }

    /**
     * Returns a copy made under the instance lock, so callers can iterate it without seeing later
     * changes to the live list.
     */
    public final synchronized ArrayList getSessions() {
        if (this.sessions != null) {
            return new ArrayList<>(this.sessions);
        }
        return new ArrayList<>();
    }

    public final EntryChain buildChain(ConfigEntry entry) {
        if (entry != null) {
            // Recurses on the parent id, and a missing parent yields null, which ends the chain;
            // for example, entry C whose parent is B, whose parent is A with no stored parent,
            // gives C then B then A.
            ConfigEntry parent = (ConfigEntry) this.configHolder.entries().get(entry.parentId);
            return new EntryChain(entry, buildChain(parent));
        }
        return null;
    }
}
