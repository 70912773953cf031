/*
 * Runs the initialization of one ad-quality session for an InitRequest and reports the outcome
 * through the manager's optional init check. On success, run resolves the template settings and
 * builds one EventDispatcher per enabled ad unit. It may then register those dispatchers with the
 * bridge registry, and it walks each dispatcher's rules to schedule method, view and class hooks
 * on the main thread, install a lifecycle listener or set an ad filter. After each dispatcher's
 * rules it schedules report tasks on background and main threads. On failure, onError sets the
 * session's result entry to false, posts an init-failure callback and reports the throwable.
 */
package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback bound to one InitRequest; host supplies the manager, session, config name and key that
 * both outcomes use.
 */
public final class AdLoadTask extends AdLoadCallback {
    public final InitRequest host;

    public AdLoadTask(InitRequest initRequest) {
        this.host = initRequest;
    }

    @Override // app.ads.AdLoadCallback
    public final void onError(Throwable e2) {
        // The session's entry in the manager's results map, keyed by config id, gets a false flag;
        // a JSONException from put is logged instead of propagating, so the failure callback below
        // still runs.
        try {
            AdQualityManager adQualityManager = this.host.manager;
            HashMap results;
            // Only the map reference is read under the manager's lock; the get and put below
            // happen after the lock is released.
            synchronized (adQualityManager) {
                results = adQualityManager.results;
            }
            ((JSONObject) results.get(this.host.session.config.id)).put(StringFog.decrypt("", ""), false);
        } catch (JSONException e3) {
            String str2 = StringFog.decrypt("", "");
            Logger2.exception(str2, str2, StringFog.decrypt("", ""), e3, null, false);
        }
        callbacks.SdkInitCheck sdkInitCheck = this.host.manager.initCheck;
        // The init check is optional; when it is set, the failure is delivered on the main thread
        // with the request key and INIT_FAILURE.
        if (sdkInitCheck != null) {
            ThreadUtils.runOnMainThread(new FailureCallbackRunnable(sdkInitCheck, this.host.key, FailureType.INIT_FAILURE));
        }
        // The throwable is reported with the session config name appended to the message, then an
        // error line naming the config is logged.
        ReflectionBase.reportException(StringFog.decrypt("", ""),
                ReflectionBase.build(new StringBuilder().append(StringFog.decrypt("", ""))
                        .append(this.host.session.config.name), "", ""), e2, true, true, true);
        Logger2.error(StringFog.decrypt("", ""),
                StringFog.decrypt("", "") + this.host.session.config.name + StringFog.decrypt("", ""));
    }

    @Override // app.ads.AdLoadCallback
    public final void run() {
        SessionEntry sessionEntry = this.host.session;
        SessionConfig sessionConfig = sessionEntry.config;
        // Template settings are parsed lazily from the config JSON under templateKey and cached on
        // the config, so later runs reuse the same object.
        if (sessionConfig.templateSettings == null) {
            sessionConfig.templateSettings = new TemplateSettings(sessionConfig.json.optJSONObject(SessionConfig.templateKey));
        }
        TemplateSettings templateSettings = sessionConfig.templateSettings;
        if (templateSettings != null) {
            // The session keeps its own reference under its lock; the global
            // TemplateConfig.current is set only when the session options allow sharing, and it
            // overwrites whatever another session stored there.
            synchronized (sessionEntry) {
                sessionEntry.templateSettings = templateSettings;
            }
            if (sessionEntry.options.shouldShareTemplates()) {
                TemplateConfig.current = templateSettings;
            }
        }
        // The bridge context is attached with the session options before any dispatcher is built,
        // and each dispatcher is given this same context.
        BridgeContext b2 = sessionEntry.config.getBridgeContext();
        b2.attach(sessionEntry.options, StringFog.decrypt("", ""));
        // One EventDispatcher is created per ad unit that is not disabled; disabled units get no
        // dispatcher, so none of their rules run.
        for (String key : (Set<String>) sessionEntry.config.getAdUnits().keySet()) {
            AdUnitConfig adUnitConfig = (AdUnitConfig) sessionEntry.config.getAdUnits().get(key);
            if (!adUnitConfig.disabled) {
                adapters.AdapterInfo d2 = sessionEntry.createAdapterInfo(adUnitConfig);
                sessionEntry.dispatchers.add(new EventDispatcher(sessionEntry, sessionEntry.controller, sessionEntry.options, d2, sessionEntry.config.getBridgeContext()));
            }
        }
        // Registration happens under the session lock, and each dispatcher is registered in the
        // bridge registry under its ad unit's name.
        synchronized (sessionEntry) {
            if (sessionEntry.options.shouldRegisterDispatchers()) {
                Iterator<EventDispatcher> it = sessionEntry.getDispatchers().iterator();
                while (it.hasNext()) {
                    EventDispatcher next = it.next();
                    sessionEntry.config.getBridgeContext().registry.register(next, ((AdUnitConfig) next.adapter.unitConfig).name);
                }
            }
        }
        // Each dispatcher's rules are applied in list order; the rule's action string picks one of
        // five branches, and an action that matches none is ignored.
        Iterator<EventDispatcher> it2 = sessionEntry.getDispatchers().iterator();
        while (it2.hasNext()) {
            EventDispatcher dispatcher = it2.next();
            for (AdRule rule : (ArrayList<AdRule>) dispatcher.adapter.getRules()) {
                // The excluded ad types are derived once and cached on the shared SdkConfig:
                // integer codes from the config array go through ISAdQualityAdType.fromInt, and
                // codes that map to null are dropped. If the array is absent, the list stays null,
                // so this parsing repeats for every later rule.
                SdkConfig sdkConfig = SdkConfigHolder.getConfig();
                if (sdkConfig.excludedAdTypes == null) {
                    JSONObject values;
                    synchronized (sdkConfig) {
                        values = (JSONObject) sdkConfig.values;
                    }
                    JSONArray array = values.optJSONArray(sdkConfig.excludedAdTypesKey);
                    ArrayList list;
                    if (array != null) {
                        list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            ISAdQualityAdType type = ISAdQualityAdType.fromInt(array.optInt(i));
                            if (type != null) {
                                list.add(type);
                            }
                        }
                    } else {
                        list = null;
                    }
                    sdkConfig.excludedAdTypes = list;
                }
                List excludedAdTypes = sdkConfig.excludedAdTypes;
                // UNKNOWN is never treated as excluded, even if the excluded list contains it.
                ISAdQualityAdType adType = rule.adType;
                // rules whose ad type is excluded by the SDK config are skipped
                if (excludedAdTypes != null && adType != ISAdQualityAdType.UNKNOWN && excludedAdTypes.contains(adType)) {
                    continue;
                }
                String action = rule.action;
                // For method hooks, a null spec from buildHookSpec schedules nothing, but
                // onRuleApplied is still called for the rule.
                if (action.equals(EventDispatcher.methodHookType)) {
                    JSONObject hookSpec = dispatcher.buildHookSpec(rule.params);
                    if (hookSpec != null) {
                        String hookTarget = rule.hookTarget;
                        callbacks.SdkInitCheck sdkInitCheck;
                        // A non-empty hookTarget is resolved through the adapter. If it is found,
                        // an SdkInitCheck wrapping it goes to the hook task. If it is not found,
                        // the miss is logged and the hook is still scheduled with a null check,
                        // just as when no target is named.
                        if (!TextUtils.isEmpty(hookTarget)) {
                            TargetInfo targetInfo;
                            if (hookTarget != null) {
                                targetInfo = dispatcher.adapter.findTarget(hookTarget);
                            } else {
                                targetInfo = null;
                            }
                            if (targetInfo != null) {
                                sdkInitCheck = new callbacks.SdkInitCheck(dispatcher, targetInfo, hookTarget, 19, false);
                            } else {
                                String tag = dispatcher.getTag();
                                StringBuilder sb = new StringBuilder();
                                ReflectionBase.appendParts("", "", hookTarget, sb);
                                EventLog.log(tag, ReflectionBase.build(sb, "", ""), null, null);
                                sdkInitCheck = null;
                            }
                        } else {
                            sdkInitCheck = null;
                        }
                        // Separate success and failure results let the callback report either
                        // outcome back to the same dispatcher, and the hook task itself is posted
                        // to the main thread.
                        MethodHookResult failureResult = new MethodHookResult(dispatcher, false);
                        MethodHookResult successResult = new MethodHookResult(dispatcher, true);
                        HookEngine hookEngine = dispatcher.hookEngine;
                        MethodHookCallback callback = new MethodHookCallback(successResult, failureResult);
                        DispatcherCallback dispatcherCallback = new DispatcherCallback(dispatcher, 4);
                        ThreadUtils.runOnMainThread(new MethodHookTask(hookEngine, hookSpec, sdkInitCheck, callback, dispatcherCallback));
                    }
                    dispatcher.onRuleApplied(EventDispatcher.methodHookType, rule);
                } else if (action.equals(EventDispatcher.viewHookType)) {
                    JSONObject hookSpec = dispatcher.buildHookSpec(rule.params);
                    if (hookSpec != null) {
                        String viewTarget = rule.viewTarget;
                        ViewHookResult successResult = new ViewHookResult(dispatcher, true);
                        ViewHookResult failureResult = new ViewHookResult(dispatcher, false);
                        if (!TextUtils.isEmpty(viewTarget)) {
                            TargetInfo targetInfo;
                            if (viewTarget != null) {
                                targetInfo = dispatcher.adapter.findTarget(viewTarget);
                            } else {
                                targetInfo = null;
                            }
                            if (targetInfo != null) {
                                bridge.Binding binding = new bridge.Binding(dispatcher, targetInfo);
                                HookEngine hookEngine = dispatcher.hookEngine;
                                ViewHookCallback callback = new ViewHookCallback(successResult, failureResult);
                                ThreadUtils.runOnMainThread(new ViewHookTask(hookEngine, hookSpec, binding, callback));
                            } else {
                                String tag = dispatcher.getTag();
                                StringBuilder sb = new StringBuilder();
                                ReflectionBase.appendParts("", "", viewTarget, sb);
                                EventLog.log(tag, ReflectionBase.build(sb, "", ""), null, null);
                            }
                        } else {
                            HookEngine hookEngine = dispatcher.hookEngine;
                            ViewHookCallback callback = new ViewHookCallback(successResult, failureResult);
                            ThreadUtils.runOnMainThread(new ViewHookTask(hookEngine, hookSpec, null, callback));
                        }
                    }
                    dispatcher.onRuleApplied(EventDispatcher.viewHookType, rule);
                } else if (action.equals(EventDispatcher.classHookType)) {
                    // Class hooks need only a hook spec; no target lookup is done.
                    JSONObject hookSpec = dispatcher.buildHookSpec(rule.params);
                    if (hookSpec != null) {
                        ClassHookResult failureResult = new ClassHookResult(dispatcher, false);
                        ClassHookResult successResult = new ClassHookResult(dispatcher, true);
                        HookEngine hookEngine = dispatcher.hookEngine;
                        ClassHookCallback callback = new ClassHookCallback(successResult, failureResult);
                        ThreadUtils.runOnMainThread(new ClassHookTask(hookEngine, hookSpec, callback));
                    }
                    dispatcher.onRuleApplied(EventDispatcher.classHookType, rule);
                } else if (action.equals(EventDispatcher.lifecycleType)) {
                    // At most one lifecycle listener is installed per dispatcher, and it is added
                    // to the global LifecycleRegistry under that registry's lock. Later lifecycle
                    // rules for the same dispatcher are ignored, and onRuleApplied is not called
                    // for lifecycle rules.
                    if (dispatcher.lifecycleListener == null) {
                        ArrayList targets = dispatcher.collectTargets(rule.targets);
                        dispatcher.lifecycleListener = new LifecycleListener(dispatcher, targets);
                        LifecycleRegistry registry = LifecycleRegistry.getInstance();
                        LifecycleListener listener = dispatcher.lifecycleListener;
                        synchronized (registry) {
                            registry.listeners.add(listener);
                        }
                    }
                } else if (action.equals(EventDispatcher.filterType)) {
                    // Each filter rule replaces the dispatcher's adFilter, so the last filter rule
                    // in the list wins.
                    ArrayList targets = dispatcher.collectTargets(rule.targets);
                    com.google.android.gms.internal.measurement.X_2 x_2 = new com.google.android.gms.internal.measurement.X_2(dispatcher,
                            targets);
                    dispatcher.adFilter = new filters.AdFilter(x_2);
                }
            }
            // The same key and item list are shared by the background task, the main-thread task
            // and the ReportAction, so all three work on one list.
            String reportKey = StringFog.decrypt("", "");
            ArrayList reportItems = new ArrayList<>();
            ThreadUtils.runInBackground(new BackgroundReportTask(dispatcher, reportKey, reportItems));
            ThreadUtils.runOnMainThread(new MainReportTask(dispatcher, reportKey, reportItems));
            ReportAction reportAction = new ReportAction(dispatcher, reportKey, reportItems);
            try {
                // Anything thrown while scheduling the report is swallowed, so the loop continues
                // to the next dispatcher and the success callback still fires.
                ThreadUtils.runChecked(new ReportRunner(reportAction));
            } catch (Throwable th) {
                // failures while scheduling the report are ignored
            }
        }
        // Success is signalled once, after all dispatchers are processed, on the main thread with
        // INIT_SUCCESS; the hooks above are posted, not awaited, so they may not have run yet.
        callbacks.SdkInitCheck sdkInitCheck = this.host.manager.initCheck;
        if (sdkInitCheck != null) {
            ThreadUtils.runOnMainThread(new CallbackRunnable(sdkInitCheck, this.host.key, EventType.INIT_SUCCESS));
        }
        String str4 = StringFog.decrypt("", "");
        StringBuilder sb = new StringBuilder();
        sb.append(this.host.session.config.name);
        sb.append(StringFog.decrypt("", ""));
        // The info line names the session config.
        Logger2.info(str4, sb.toString());
    }
}
