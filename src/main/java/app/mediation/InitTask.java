/*
 * Starts the shared Registry once. It reads two feature flags from the shared config, builds a map
 * of valid filters per network, and then does one of two things. If the registry has already
 * started, it notifies the listener on the main thread. Otherwise it starts the registry and
 * schedules a state task followed by filter loading that ends with a ReportTask. The started check
 * and the start happen under the registry lock, so concurrent runs start it at most once, and
 * initialized short-circuits everything.
 */
package app.mediation;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class InitTask extends BaseTask {

    public final InitConfig config;

    public InitTask(InitConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        InitConfig config = this.config;
        boolean enabled = config.enabled;
        // A disabled config does nothing at all; the listener is not notified either.
        if (!enabled) return;

        Registry registry = config.sdk.registry;
        Context context = config.context;
        InitListener listener = new InitListener(this);

        // Fast exit without locking; initialized is checked again under the lock below because
        // another run may finish in between.
        if (registry.initialized.get()) {
            return;
        }

        ConfigSource source = ConfigHolder.getConfig();
        JSONObject flagJson;
        // Only the read of source.json is locked; a missing JSON or a missing key leaves the flag
        // false.
        synchronized (source) {
            flagJson = (JSONObject) source.json;
        }
        FlagHolder.enabled = flagJson != null && flagJson.optBoolean(source.flagKey, false);

        // Config is fetched again, so each flag is read from its own snapshot.
        source = ConfigHolder.getConfig();
        JSONObject cacheJson;
        synchronized (source) {
            cacheJson = (JSONObject) source.json;
        }
        ExpressionTokenizer.useCache = cacheJson != null && cacheJson.optBoolean(source.useCacheKey, false);

        boolean started = false;
        synchronized (registry) {
            started = registry.started;
        }
        // Already started: notify the listener on the main thread instead of starting again.
        if (started) {
            MainTaskWrapper adNet = new MainTaskWrapper(listener);
            ThreadUtils.runOnMainThreadNow(adNet);
            return;
        }

        // valid filters per network
        String networkName = AdRegistry.DEFAULT_NAME;
        Set se = AdRegistry.NETWORKS.keySet();
        ArrayList keys = new ArrayList(se);
        // LinkedHashMap keeps the order of the copied key set; networks with a null filter list
        // are left out, and a network whose filters all fail isValid maps to an empty list.
        LinkedHashMap networkMap = new LinkedHashMap();

        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            List filters = (List) AdRegistry.NETWORKS.get(key);
            if (filters != null) {
                List filtered = new ArrayList();
                Iterator iterator2 = filters.iterator();
                while (iterator2.hasNext()) {
                    AdFilter node = (AdFilter) iterator2.next();
                    if (AdRegistry.isValid(node)) {
                        filtered.add(node);
                    }
                }
                networkMap.put(key, filtered);
            }
        }

        // The lock is held across the check and the whole start sequence, so started is true
        // before another run can read it.
        synchronized (registry) {
            boolean initialized = registry.initialized.get();
            if (!initialized) {
                boolean isStarted = false;
                // Locking the same object again is reentrant and does not block.
                synchronized (registry) {
                    isStarted = registry.started;
                }
                if (isStarted) {
                    MainTaskWrapper adNet = new MainTaskWrapper(listener);
                    ThreadUtils.runOnMainThreadNow(adNet);
                } else {
                    String namePart = StringFog.decrypt("", "");
                    String message = MessageBuilder.build("", "", new StringBuilder().append(namePart).append(IronSourceAdQuality.getSDKVersion()));
                    String fog = StringFog.decrypt("", "");
                    Logger.warn(fog, fog, message, true);

                    // The boolean from start chooses between the three-filter chain and the single
                    // filter below.
                    boolean token = registry.start();
                    JSONObject jsonData = null;
                    ConfigSource adNet = ConfigHolder.getConfig();
                    synchronized (adNet) {
                        jsonData = (JSONObject) adNet.json;
                    }
                    // optBoolean without a default gives false when the key is absent.
                    boolean firstUse = jsonData != null && jsonData.optBoolean(adNet.firstUseKey);
                    // The state task is handed to the main thread before any load task.
                    ThreadUtils.runOnMainThreadNow(new StateTask(registry, networkMap, token, context, firstUse));

                    ReportTask adGroup = new ReportTask(registry, listener, context, networkMap);
                    BaseTask task = adGroup;

                    if (token) {
                        networkName = AdRegistry.DEFAULT_NAME;
                        List temp = Arrays.asList(new AdFilter[]{new NodeBuilder(2), new NodeBuilder(4), new NodeBuilder(5)});
                        ArrayList ad = new ArrayList(temp);
                        ArrayList advertisingName = new ArrayList(AdRegistry.NAME_LIST);

                        if (!ad.isEmpty()) {
                            // The first filter is paired with the first name from
                            // AdRegistry.NAME_LIST, which therefore needs at least one entry.
                            AdFilter selector = (AdFilter) ad.remove(0);
                            String namePre = (String) advertisingName.remove(0);

                            // remaining filters are loaded one after another
                            if (!ad.isEmpty()) {
                                // With filters 2, 4 and 5, filter 2 loads now, ChainTask gets 4
                                // and 5 with the remaining names, and the ReportTask follows the
                                // chain.
                                task = new ChainTask(registry, context, ad, advertisingName, adGroup);
                            }

                            LoadTask netFlag = new LoadTask(registry, namePre, context, selector, task);
                            ThreadUtils.runOnMainThreadNow(netFlag);
                        }
                    } else {
                        // Without the start token, a single filter with code 3 is loaded, followed
                        // directly by the ReportTask.
                        AdFilter builder = new NodeBuilder(3);

                        networkName = AdRegistry.DEFAULT_NAME;
                        LoadTask loadTask = new LoadTask(registry, networkName, context, builder, task);

                        ThreadUtils.runOnMainThreadNow(loadTask);
                    }

                    // Set after scheduling and still under the lock, so later runs take the
                    // already-started path.
                    registry.started = true;
                }
            }
        }
    }
}
