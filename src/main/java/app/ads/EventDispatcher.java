/*
 * Links one script session to the rest of the bridge: it runs the session's scripts, prepares the
 * parameters of web callbacks, and forwards ad events. The constructor builds a child
 * BridgeContext that holds the session's script names and registers this dispatcher with the
 * parent context under the session's name. Events are enriched with the ids and SDK version from
 * the shared SessionEntry and posted to its RequestQueue handler. Callback parameters are
 * rewritten by prepareParams before a CacheUpdateTask is posted to ActivityConfigCache.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import callbacks.AdEventListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;
import config.SessionConfig;
import script.ScriptSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatcher {
	public AdAdapterHelper queue;
	public JSONObject extras;
	/**
	 * Shared state that supplies the app ids, the SDK version, the proxy session and the request
	 * queue used for every outgoing event.
	 */
	public final SessionEntry sdkState;
	/**
	 * Child context owned by this dispatcher. Its values start with one null entry per script name
	 * in the session.
	 */
	public final BridgeContext context;
	public final MapStore store;
	public final ScriptSession session;
	public final MediationBridge clientInfo;
	public SessionConfig config;
	public DispatchListener listener = null;
	public final CallbackRegistry registry;

	public static final String logTag;
	public static final String actionKeyA;
	public static final String actionKeyB;
	public static final String actionKeyC;
	public static final String actionKeyD;
	public static final String urlParamA;
	public static final String urlParamB;
	public static final String urlParamC;
	public static final String urlKey;
	public static final String boolKey;
	public static final String flagKey;
	public static final String keyPrefix;
	public static final String sizeKey;
	public static final String idKey;

	static {
		// Keys are decoded once when the class loads, so later comparisons reuse these constants.
		logTag = StringFog.decrypt("", "");
		actionKeyA = StringFog.decrypt("", "");
		actionKeyB = StringFog.decrypt("", "");
		actionKeyC = StringFog.decrypt("", "");
		actionKeyD = StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		keyPrefix = StringFog.decrypt("", "");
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
		flagKey = StringFog.decrypt("", "");
		urlKey = StringFog.decrypt("", "");
		idKey = StringFog.decrypt("", "");
		boolKey = StringFog.decrypt("", "");
		sizeKey = StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		urlParamA = StringFog.decrypt("", "");
		urlParamB = StringFog.decrypt("", "");
		urlParamC = StringFog.decrypt("", "");
	}

	public EventDispatcher(SessionEntry sdkState, MapStore store, MediationBridge clientInfo, ScriptSession session, BridgeContext context) {
		this.session = session;
		// A new map is used, so values put into this context stay separate from the parent context
		// passed in.
		this.context = new BridgeContext(new HashMap(), context, null, null, true);
		this.context.owner = this;
		for (String s : (ArrayList<String>) session.getScriptNames()) {
			this.context.values.put(s, null);
		}
		// Registration goes to the parent context, not the child built above.
		context.register(this, ((ScriptInfo) session.info).name);
		this.store = store;
		this.clientInfo = clientInfo;
		this.queue = new AdAdapterHelper(this, 28);
		this.sdkState = sdkState;
		this.registry = new CallbackRegistry();
	}

	/**
	 * Same fields as buildBaseJson plus the activity's class name. On a JSONException the error is
	 * logged and the partly filled object is returned.
	 */
	public static JSONObject buildContextJson(EventDispatcher eventDispatcher, Activity activity) {
		SessionEntry sdkState = eventDispatcher.sdkState;
		JSONObject object = new JSONObject();
		try {
			object.put(JsonKeys.primaryIdKey, sdkState.appInfo.primaryId);
			object.put(JsonKeys.secondaryIdKey, sdkState.appInfo.secondaryId);
			object.put(JsonKeys.sdkVersionKey, sdkState.sdk.getSdkVersion());
			object.put(StringFog.decrypt("", ""), activity.getClass().getName());
		} catch (JSONException e) {
			String message = StringFog.decrypt("", "");
			Logger2.error(logTag, message);
		}
		return object;
	}

	/**
	 * Runs the script bound to scriptName, but only when both flags equal the resource's own
	 * flags. An unknown resource returns quietly, and a missing script sends an error through
	 * BridgeDispatcher2. Any throwable is reported and not rethrown.
	 */
	public static void loadAndNotify(EventDispatcher eventDispatcher, String scriptName, boolean primaryFlag, boolean secondaryFlag, List<String> args) {
		try {
			ScriptResource resource = eventDispatcher.session.findResource(scriptName);
			if (resource == null) {
				return;
			}
			String resourceName = resource.scriptName;
			ScriptNode script = eventDispatcher.session.findScript(resourceName);
			if (script == null) {
				String message = StringFog.decrypt("", "");
				String errorMessage = message + scriptName;
				new BridgeDispatcher2(eventDispatcher, null, resourceName, errorMessage, 1).dispatch(eventDispatcher.getLogPrefix());
				return;
			}

			if (primaryFlag == resource.primaryFlag && secondaryFlag == resource.secondaryFlag) {
				DebugSettings instance = DebugSettings.getInstance();
				boolean debugMode = false;
				// The debug flag is read under the settings instance's lock and then used outside
				// it.
				synchronized (instance) {
					debugMode = instance.debugEnabled;
				}
				if (debugMode) {
					String message = eventDispatcher.getLogPrefix();
					String prefix = StringFog.decrypt("", "");
					String tag = prefix + message;
					Logger2.debug(tag, tag, scriptName, false);
				}
				BridgeContext context = eventDispatcher.context;
				script.resolve(context, context.scope, eventDispatcher, args);
			}
		} catch (Throwable throwable) {
			ErrorReporter.report(eventDispatcher.getLogPrefix(),
				com.mbridge.msdk.advanced.manager.e_2.g("", "", scriptName), throwable,
				null);
		}
	}

	/**
	 * An empty list allows every activity; otherwise only an exact match on the fully qualified
	 * class name passes.
	 */
	public static boolean isAllowedActivity(EventDispatcher eventDispatcher, Activity activity, ArrayList<String> allowedClasses) {
		return allowedClasses.isEmpty() || allowedClasses.contains(activity.getClass().getName());
	}

	/**
	 * Built from the app label followed by the session's name, and used as the tag for errors and
	 * debug logs.
	 */
	public final String getLogPrefix() {
		StringBuilder builder = new StringBuilder();
		com.mbridge.msdk.advanced.manager.e_2.x(this.sdkState.appInfo.label, "", "", builder);
		return builder.append(((ScriptInfo) this.session.info).name).toString();
	}

	/**
	 * The className must be at least as long as the decoded suffix, which is cut from its end; a
	 * shorter string makes substring throw. Lookup failures are swallowed, and null is returned
	 * when no class is found.
	 */
	public final String resolveClassName(String className) {
		String suffix = StringFog.decrypt("", "");
		String trimmed = className.substring(0, className.length() - suffix.length());
		MediationBridge clientInfo = this.clientInfo;
		Class<?> resolvedClass = null;
		try {
			String baseName = "";
			String baseName2 = BridgeBase.class.getName();
			if (baseName2.equals(baseName)) {
				resolvedClass = clientInfo.loadClass(trimmed, false);
			} else {
				resolvedClass = clientInfo.findClass(trimmed);
			}
		} catch (Throwable ignored) {
		}
		return resolvedClass != null ? resolvedClass.getName() : null;
	}

	/**
	 * Entries ending in the suffix are replaced by their resolved names and dropped when
	 * unresolved. Other entries are kept unchanged and in the same order.
	 */
	public final ArrayList<String> resolveClassNames(ArrayList<String> classNames) {
		ArrayList<String> resolved = new ArrayList<>();
		for (String className : classNames) {
			String suffix = StringFog.decrypt("", "");
			if (className.endsWith(suffix)) {
				String result = resolveClassName(className);
				if (result != null) {
					resolved.add(result);
				}
			} else {
				resolved.add(className);
			}
		}
		return resolved;
	}

	public final JSONObject buildBaseJson() {
		SessionEntry sdkState = this.sdkState;
		JSONObject object = new JSONObject();
		try {
			object.put(JsonKeys.primaryIdKey, sdkState.appInfo.primaryId);
			object.put(JsonKeys.sdkVersionKey, sdkState.sdk.getSdkVersion());
			object.put(JsonKeys.secondaryIdKey, sdkState.appInfo.secondaryId);
		} catch (JSONException e) {
			String prefix = StringFog.decrypt("", "");
			String errorMsg = prefix + e.getLocalizedMessage();
			Logger2.error(logTag, errorMsg);
		}
		return object;
	}

	/**
	 * Changes and returns the same params object, and returns null as soon as any string value
	 * cannot be resolved. In that case params may already be partly changed.
	 */
	public final JSONObject prepareParams(JSONObject params) {
		String key;
		String proxyUrl = params.optString(idKey);
		// The id value is taken out before anything else. optString gives "" when the key is
		// absent, so the proxy URL may be only the suffix.
		params.remove(idKey);
		if (params.optBoolean(flagKey)) {
			SessionEntry sdkState = this.sdkState;
			Object proxySession = null;
			// proxySession is read under the SessionEntry lock and used after the lock is
			// released.
			synchronized (sdkState) {
				proxySession = sdkState.proxySession;
			}
			if (proxySession != null) {
				ProxySession proxy = (ProxySession) proxySession;
				if (!TextUtils.isEmpty(proxy.urlSuffix)) {
					params.remove(flagKey);
					try {
						// Example: an id value "x" and a urlSuffix "y" give a url value of "xy".
						// The flag key is removed only in this branch.
						params.put(urlKey, proxyUrl + proxy.urlSuffix);
					} catch (JSONException ignored) {
					}
				}
				if (proxy.enabled) {
					try {
						params.put(boolKey, true);
					} catch (JSONException ignored) {
					}
				}
			}
		}

		Iterator<String> keysIterator = params.keys();
		while (keysIterator.hasNext()) {
			key = keysIterator.next();
			Object value = params.opt(key);
			if (value instanceof String) {
				String strValue = (String) value;
				String sizeSuffix = StringFog.decrypt("", "");
				if (strValue.endsWith(sizeSuffix)) {
					String resolved = resolveClassName(strValue);
					if (resolved == null) {
						String context = getLogPrefix();
						StringBuilder builder = new StringBuilder();
						BridgeBase.appendDecoded("", "", strValue, builder);
						String logMsg = BridgeBase.completeMessage(builder, "", "");
						int code = ErrorReporter.level;
						String tag = BridgeBase.prefixMessage("", "", context, new StringBuilder());
						Logger2.debug(tag, tag, logMsg, false);
						// One unresolved class name rejects the whole parameter set, so
						// handleCallback drops the callback.
						return null;
					}
					try {
						params.put(key, resolved);
						continue;
					} catch (JSONException ignored) {
						continue;
					}
				}
				continue;
			}
			if (value instanceof JSONArray) {
				try {
					// Array values become string lists and are resolved element by element.
					// Unresolved entries are dropped rather than failing the call.
					ArrayList array = resolveClassNames(JsonUtils.toStringList((JSONArray) value));
					params.put(key, new JSONArray(array));
				} catch (JSONException ignored) {
				}
			}
		}

		return params;
	}

	/**
	 * Returns without action when prepareParams rejects the params or a required key is missing.
	 * Otherwise the target comes from one parameter and the URL from a second one chosen by
	 * callbackId.
	 */
	public final void handleCallback(String callbackId, WebEvent webEvent) {
		JSONObject params = prepareParams(webEvent.params);
		if (params == null || !params.has(StringFog.decrypt("", ""))) {
			return;
		}
		String param1 = StringFog.decrypt("", "");
		String url = null;
		URLUtils target = URLUtils.parse(params.optString(param1, null));
		// string switch over the action keys, matched by hash code first
		int hashCode = callbackId.hashCode();
		int index;
		if (hashCode != -1655966961) {
			if (hashCode != -787751952) {
				if (hashCode == 3619493 && callbackId.equals(actionKeyB)) {
					index = 1;
				} else {
					index = -1;
				}
			} else if (callbackId.equals(actionKeyC)) {
				index = 2;
			} else {
				index = -1;
			}
		} else if (callbackId.equals(actionKeyA)) {
			index = 0;
		} else {
			index = -1;
		}
		// Only actionKeyA, actionKeyB and actionKeyC pick a URL parameter. Any other callbackId
		// leaves url null, but the cache update is still posted when the target parses.
		if (index == 0) {
			url = params.optString(urlParamA, null);
		} else if (index == 1) {
			url = params.optString(urlParamB, null);
		} else if (index == 2) {
			url = params.optString(urlParamC, null);
		}
		if (target != null) {
			ActivityConfigCache cache = ActivityConfigCache.getInstance();
			synchronized (cache) {
				// The update is only posted here while the cache lock is held. CacheUpdateTask
				// runs later on the cache's main handler.
				cache.mainHandler.post(new CacheUpdateTask(cache, url, target));
			}
		}
	}

	/**
	 * Two event names also call the request queue's AdEventListener, when one is set, with the
	 * primary id and ad type taken from the event data. Every event is then posted to the request
	 * queue's handler.
	 */
	public final void dispatchEvent(String eventName, JSONObject eventData) {
		boolean isAdDisplayed = eventName.equals(StringFog.decrypt("", ""));
		SessionEntry sdkState = this.sdkState;
		if (isAdDisplayed) {
			RequestQueue requestQueue = sdkState.requestQueue;
			int adType = eventData.optInt(JsonKeys.adTypeKey);
			AdEventListener callback = requestQueue.listener;
			if (callback != null) {
				String adId = eventData.optString(JsonKeys.primaryIdKey);
				ISAdQualityAdType adQualityType = ISAdQualityAdType.fromInt(adType);
				callback.adDisplayed(adId, adQualityType);
			}
		} else {
			boolean isAdClosed = eventName.equals(StringFog.decrypt("", ""));
			if (isAdClosed) {
				RequestQueue requestQueue = sdkState.requestQueue;
				AdEventListener callback = requestQueue.listener;
				if (callback != null) {
					String adId = eventData.optString(JsonKeys.primaryIdKey);
					ISAdQualityAdType adQualityType = ISAdQualityAdType.fromInt(eventData.optInt(JsonKeys.adTypeKey));
					callback.adClosed(adId, adQualityType);
				}
			}
		}

		// Base fields are built first and the event data is merged over them. A copy of the result
		// is what the seven known events post.
		JSONObject baseJson = buildBaseJson();
		JsonUtils.merge(baseJson, eventData, false);
		JSONObject merged = JsonUtils.copy(baseJson, false);
		RequestQueue requestQueue;
		String topic;
		if (eventName.equals(JsonKeys.firstReportedEvent)) {
			requestQueue = sdkState.requestQueue;
			topic = RequestQueue.firstReportTopic;
			requestQueue.handler.post(new EventPostTask(requestQueue, topic, merged));
		} else if (eventName.equals(JsonKeys.secondReportedEvent)) {
			requestQueue = sdkState.requestQueue;
			topic = RequestQueue.secondReportTopic;
			requestQueue.handler.post(new EventPostTask(requestQueue, topic, merged));
		} else if (eventName.equals(JsonKeys.thirdReportedEvent)) {
			requestQueue = sdkState.requestQueue;
			topic = RequestQueue.thirdReportTopic;
			requestQueue.handler.post(new EventPostTask(requestQueue, topic, merged));
		} else if (eventName.equals(JsonKeys.fourthReportedEvent)) {
			requestQueue = sdkState.requestQueue;
			topic = RequestQueue.fourthReportTopic;
			requestQueue.handler.post(new EventPostTask(requestQueue, topic, merged));
		} else if (eventName.equals(JsonKeys.fifthReportedEvent)) {
			requestQueue = sdkState.requestQueue;
			topic = RequestQueue.fifthReportTopic;
			requestQueue.handler.post(new EventPostTask(requestQueue, topic, merged));
		} else if (eventName.equals(JsonKeys.sixthReportedEvent)) {
			requestQueue = sdkState.requestQueue;
			topic = RequestQueue.sixthReportTopic;
			requestQueue.handler.post(new EventPostTask(requestQueue, topic, merged));
		} else if (eventName.equals(JsonKeys.seventhReportedEvent)) {
			requestQueue = sdkState.requestQueue;
			topic = RequestQueue.seventhReportTopic;
			requestQueue.handler.post(new EventPostTask(requestQueue, topic, merged));
		} else {
			requestQueue = sdkState.requestQueue;
			// Unknown events are posted under their own name with the original eventData, without
			// the base fields.
			requestQueue.handler.post(new EventPostTask(requestQueue, eventName, eventData));
		}
	}
}
