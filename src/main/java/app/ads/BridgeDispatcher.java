package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.widget.VideoView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import config.JsonHolder;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import proxy.BridgeInvocationHandler;

/**
 * Dispatches bridge commands, selected by name, to the helper that implements them.
 */
public final class BridgeDispatcher implements CommandInvoker {
    public static final String errorSource = StringFog.decrypt("", "");

    public final JsonHelper jsonHelper = new JsonHelper(17);
    public final ListHelper listHelper = new ListHelper(17);
    public final ReflectionHelper urlHelper = new ReflectionHelper(17);
    public final MethodFinder adHelper = new MethodFinder(17);
    public final BundleHelper bundleHelper = new BundleHelper(17);
    public final TimerHelper timerHelper = new TimerHelper(17);
    public final BridgeCommands webViewHelper = new BridgeCommands(17);
    public final ThreadHelper threadHelper = new ThreadHelper(17);
    public final PrefsHelper prefsHelper = new PrefsHelper(17);
    public final ReflectHelper reflectHelper = new ReflectHelper(17);
    public final TimeoutParser cacheHelper = new TimeoutParser(17);
    public final ContextHelper contextHelper = new ContextHelper(17);
    public final MediaHelper mediaHelper = new MediaHelper(17);

    @Override
    public final Object invokeCommand(EventDispatcher dispatcher, String command, ArrayList args, final AdAdapterHelper helper, final BridgeContext context) {
        switch (command.hashCode()) {
            case -2004702861:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.runOnBackground(dispatcher, context, args);
                }
                break;
            case -2004586504:
                if (command.equals(StringFog.decrypt("", ""))) {
                    webViewHelper.info(args);
                    return (Object) null;
                }
                break;
            case -1940880443:
                if (command.equals(StringFog.decrypt("", ""))) {
                    Object key = BridgeArgs.getArg(args, 0, Object.class);
                    ListenerHelper listenerHelper = (ListenerHelper) BridgeArgs.getArg(args, 1, ListenerHelper.class);
                    List list = BridgeArgs.argsFrom(2, args);
                    if (listenerHelper != null) {
                        Handler handler = new Handler(listenerHelper, context, dispatcher, list, 1);
                        BridgeInvocationHandler invocationHandler = listenerHelper.factory.create(handler, listenerHelper.cls, listenerHelper.fallback);
                        return ((GameBridge) GameBridge.getInstance().delegate).saveInMemory(key, invocationHandler);
                    }
                    return (Object) null;
                }
                break;
            case -1935452010:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return timerHelper.start_in_send_buffer_d(args);
                }
                break;
            case -1926335428:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return bundleHelper.toBundle(dispatcher, context, args);
                }
                break;
            case -1862527602:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.toJsonString(args);
                }
                break;
            case -1811057601:
                if (command.equals(StringFog.decrypt("", ""))) {
                    jsonHelper.applyTo(dispatcher, args);
                    return (Object) null;
                }
                break;
            case -1784213698:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.toStringValue(args);
                }
                break;
            case -1759122910:
                if (command.equals(StringFog.decrypt("", ""))) {
                    webViewHelper.verbose(args);
                    return (Object) null;
                }
                break;
            case -1673354837:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return bundleHelper.newBundle(args);
                }
                break;
            case -1654145783:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.get(args);
                }
                break;
            case -1475737971:
                if (command.equals(StringFog.decrypt("", ""))) {
                    ThreadUtils.interrupt(cacheHelper.resolveTarget(dispatcher, context, args));
                    return (Object) null;
                }
                break;
            case -1424907981:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return Array.newInstance((Class) BridgeArgs.getArg(args, 0, Class.class), 0).getClass();
                }
                break;
            case -1412269250:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.unsubscribe(dispatcher, args);
                }
                break;
            case -1333092465:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return bundleHelper.keySet(args);
                }
                break;
            case -1296960936:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return timerHelper.now(args);
                }
                break;
            case -1296887564:
                if (command.equals(StringFog.decrypt("", ""))) {
                    Context appContext = (Context) BridgeArgs.getArg(args, 0, Context.class);
                    BroadcastReceiver receiver = (BroadcastReceiver) BridgeArgs.getArg(args, 1, BroadcastReceiver.class);
                    Object manager = BroadcastAccess.getManager(appContext);
                    try {
                        String methodName = StringFog.decrypt("", "");
                        ReflectUtils.findMethod(manager, methodName, Arrays.asList(new Object[] {receiver})).invoke(manager, new Object[] {receiver});
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // a failed reflective call is ignored
                    }
                    return (Object) null;
                }
                break;
            case -1274492040:
                if (command.equals(StringFog.decrypt("", ""))) {
                    List items = (List) BridgeArgs.getArg(args, 0, List.class);
                    BridgeFunction predicate = (BridgeFunction) BridgeArgs.getArg(args, 1, BridgeFunction.class);
                    EventDispatcher target = dispatcher;
                    List callArgs = new ArrayList<>();
                    if (args.size() > 2) {
                        if (BridgeArgs.isArg(args, 2, EventDispatcher.class)) {
                            target = (EventDispatcher) BridgeArgs.getArg(args, 2, EventDispatcher.class);
                            if (args.size() > 3) {
                                callArgs = BridgeArgs.argsFrom(3, args);
                            }
                        } else {
                            callArgs = BridgeArgs.argsFrom(2, args);
                        }
                    }
                    ArrayList result = new ArrayList<>();
                    // each item is passed as the first argument to the predicate
                    for (int index = 0; index < items.size(); index++) {
                        callArgs.add(0, items.get(index));
                        if (predicate.call(target.scope, target, callArgs).isTruthy()) {
                            result.add(items.get(index));
                        }
                        callArgs.remove(0);
                    }
                    return result;
                }
                break;
            case -1253789331:
                if (command.equals(StringFog.decrypt("", ""))) {
                    Context appContext = (Context) BridgeArgs.getArg(args, 0, Context.class);
                    BroadcastReceiver receiver = (BroadcastReceiver) BridgeArgs.getArg(args, 1, BroadcastReceiver.class);
                    IntentFilter filter = (IntentFilter) BridgeArgs.getArg(args, 2, IntentFilter.class);
                    Object manager = BroadcastAccess.getManager(appContext);
                    try {
                        String methodName = StringFog.decrypt("", "");
                        ReflectUtils.findMethod(manager, methodName, Arrays.asList(new Object[] {receiver, filter})).invoke(manager, new Object[] {receiver, filter});
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // a failed reflective call is ignored
                    }
                    return (Object) null;
                }
                break;
            case -1242814655:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getHandlers(dispatcher);
                }
                break;
            case -1214823651:
                if (command.equals(StringFog.decrypt("", ""))) {
                    webViewHelper.warn(args);
                    return (Object) null;
                }
                break;
            case -1198560170:
                if (command.equals(StringFog.decrypt("", ""))) {
                    ThreadUtils.startAfter(cacheHelper.resolveTarget(dispatcher, context, args), cacheHelper.parseTimeout(args));
                    return (Object) null;
                }
                break;
            case -1145074375:
                if (command.equals(StringFog.decrypt("",
                        ""))) {
                    return webViewHelper.postDelayed(dispatcher, context, args);
                }
                break;
            case -1124602405:
                if (command.equals(StringFog.decrypt("", ""))) {
                    String key = (String) BridgeArgs.getArg(args, 0, String.class);
                    JsonHolder remote = ConfigStore.get().remote;
                    JSONObject json;
                    synchronized (remote) {
                        json = (JSONObject) remote.json;
                    }
                    JSONObject object = json.optJSONObject(ConfigKeys.OBJECT_KEY);
                    return object != null ? object.opt(key) : null;
                }
                break;
            case -1071201617:
                if (command.equals(StringFog.decrypt("", ""))) {
                    VideoView view = (VideoView) BridgeArgs.getArg(args, 0, VideoView.class);
                    MediaPlayer mediaPlayer = null;
                    try {
                        Field field = ListenerAccess.findField(VideoView.class, ListenerAccess.MEDIA_PLAYER_FIELD);
                        if (field != null) {
                            mediaPlayer = (MediaPlayer) field.get(view);
                        }
                    } catch (Exception e) {
                        BridgeArgs.logError(e, ListenerAccess.TAG, false,
                                StringFog.decrypt("", ""));
                    }
                    return mediaPlayer;
                }
                break;
            case -1029444991:
                if (command.equals(StringFog.decrypt("", ""))) {
                    webViewHelper.assertTrue(args);
                    return (Object) null;
                }
                break;
            case -1029356152:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return listHelper.sizeOf(args);
                }
                break;
            case -1013936139:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getOrigin(dispatcher);
                }
                break;
            case -997695964:
                if (command.equals(StringFog.decrypt("", ""))) {
                    ThreadUtils.awaitFor(cacheHelper.resolveTarget(dispatcher, context, args), cacheHelper.parseTimeout(args));
                    return (Object) null;
                }
                break;
            case -992018155:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getLaunchCount();
                }
                break;
            case -952854909:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return listHelper.send(args);
                }
                break;
            case -924373867:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getTimezone();
                }
                break;
            case -899502102:
                if (command.equals(StringFog.decrypt("", ""))) {
                    prefsHelper.getPrefs(dispatcher, args);
                    return (Object) null;
                }
                break;
            case -834290483:
                if (command.equals(StringFog.decrypt("",
                        ""))) {
                    return webViewHelper.wrapCallback(dispatcher, context, args);
                }
                break;
            case -788426345:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return timerHelper.scheduleRepeating(args);
                }
                break;
            case -764989270:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.schedule(dispatcher, context, args);
                }
                break;
            case -678635926:
                if (command.equals(StringFog.decrypt("", ""))) {
                    mediaHelper.onServerStarted(dispatcher, args);
                    return (Object) null;
                }
                break;
            case -633198692:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return ReflectUtils.findMethod(BridgeArgs.getArg(args, 0, Object.class), (String) BridgeArgs.getArg(args, 1, String.class),
                            (List) BridgeArgs.getArg(args, 2, List.class)) != null;
                }
                break;
            case -622788386:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return bundleHelper.putValue(args);
                }
                break;
            case -588814953:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.readAll(dispatcher);
                }
                break;
            case -525192167:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getLocale();
                }
                break;
            case -502936072:
                if (command.equals(StringFog.decrypt("", ""))) {
                    JsonHolder remote = ConfigStore.get().remote;
                    JSONObject json;
                    synchronized (remote) {
                        json = (JSONObject) remote.json;
                    }
                    return json.optJSONObject(ConfigKeys.OBJECT_KEY);
                }
                break;
            case -429121350:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return bundleHelper.getString(args);
                }
                break;
            case -264400535:
                if (command.equals(StringFog.decrypt("", ""))) {
                    webViewHelper.debug(args);
                    return (Object) null;
                }
                break;
            case -227926573:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getEnvironment();
                }
                break;
            case -100132040:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return urlHelper.newInstance(args);
                }
                break;
            case -75121853:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getVersion();
                }
                break;
            case -75062501:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return listHelper.getItem(args);
                }
                break;
            case -39321397:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return jsonHelper.toJson(dispatcher);
                }
                break;
            case -37751474:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return bundleHelper.fromBundle(dispatcher, context, args);
                }
                break;
            case -20195056:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.parseInt(args);
                }
                break;
            case 107868:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return mediaHelper.onServerStarted(dispatcher, args);
                }
                break;
            case 108960:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return reflectHelper.invoke(dispatcher, args);
                }
                break;
            case 1820707:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getContextInfo(dispatcher);
                }
                break;
            case 2656096:
                if (command.equals(StringFog.decrypt("", ""))) {
                    threadHelper.execute(dispatcher, args);
                    return (Object) null;
                }
                break;
            case 3052374:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return (char) ((Number) BridgeArgs.getArg(args, 0, Number.class)).intValue();
                }
                break;
            case 15484010:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getUserAgent();
                }
                break;
            case 134176114:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getLastUpdate();
                }
                break;
            case 151150886:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getSdkVersion();
                }
                break;
            case 171861489:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return urlHelper.findField(args);
                }
                break;
            case 186649624:
                if (command.equals(StringFog.decrypt("", ""))) {
                    ThreadUtils.start(cacheHelper.resolveTarget(dispatcher, context, args));
                    return (Object) null;
                }
                break;
            case 190032796:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return jsonHelper.parse(args);
                }
                break;
            case 317728381:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return dispatcher.getState();
                }
                break;
            case 370758723:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return contextHelper.getResources(args);
                }
                break;
            case 383897184:
                if (command.equals(StringFog.decrypt("", ""))) {
                    prefsHelper.updatePrefs(dispatcher, context, args);
                    return (Object) null;
                }
                break;
            case 386145701:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.callAsync(dispatcher, context, args);
                }
                break;
            case 398700013:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getInstallId();
                }
                break;
            case 404330675:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return adHelper.listCached();
                }
                break;
            case 413143991:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return bundleHelper.forEachKey(dispatcher, context, args);
                }
                break;
            case 421306799:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return urlHelper.findMethod(args);
                }
                break;
            case 449440345:
                if (command.equals(StringFog.decrypt("", ""))) {
                    prefsHelper.put(args);
                    return (Object) null;
                }
                break;
            case 451302467:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getAppVersion();
                }
                break;
            case 468780064:
                if (command.equals(StringFog.decrypt("", ""))) {
                    webViewHelper.error(args);
                    return (Object) null;
                }
                break;
            case 496987426:
                if (command.equals(StringFog.decrypt("", ""))) {
                    ThreadUtils.await(cacheHelper.resolveTarget(dispatcher, context, args));
                    return (Object) null;
                }
                break;
            case 502192375:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return timerHelper.cancel(args);
                }
                break;
            case 518569412:
                if (command.equals(StringFog.decrypt("", ""))) {
                    webViewHelper.log(args);
                    return (Object) null;
                }
                break;
            case 526577620:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return urlHelper.getClassLoader();
                }
                break;
            case 600996866:
                if (command.equals(StringFog.decrypt("", ""))) {
                    webViewHelper.sleep(args);
                    return (Object) null;
                }
                break;
            case 618460119:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return adHelper.find(args);
                }
                break;
            case 622025239:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getPackageName();
                }
                break;
            case 660677592:
                if (command.equals(StringFog.decrypt("",
                        ""))) {
                    return webViewHelper.bind(dispatcher, context, args);
                }
                break;
            case 672646709:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return bundleHelper.getInt(args);
                }
                break;
            case 675563679:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return contextHelper.getService(args);
                }
                break;
            case 759503924:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.subscribe(dispatcher, context, args);
                }
                break;
            case 776628755:
                if (command.equals(StringFog.decrypt("", ""))) {
                    webViewHelper.trace(args);
                    return (Object) null;
                }
                break;
            case 791624502:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return BroadcastAccess.getManager((Context) BridgeArgs.getArg(args, 0, Context.class));
                }
                break;
            case 861400366:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return timerHelper.elapsed(args);
                }
                break;
            case 929957753:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getFlags();
                }
                break;
            case 956170787:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.fromJsonString(args);
                }
                break;
            case 1057201549:
                if (command.equals(StringFog.decrypt("", ""))) {
                    ThreadUtils.resume(cacheHelper.resolveTarget(dispatcher, context, args));
                    return (Object) null;
                }
                break;
            case 1076958445:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return timerHelper.schedule(args);
                }
                break;
            case 1107904233:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.invokeLater(dispatcher, context, args);
                }
                break;
            case 1125810632:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getFirstLaunch();
                }
                break;
            case 1414080697:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return listHelper.newList(args);
                }
                break;
            case 1444942133:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.invokeSync(dispatcher, context, args);
                }
                break;
            case 1521072706:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return ((SessionInfo) dispatcher.session.info).value;
                }
                break;
            case 1525623361:
                if (command.equals(StringFog.decrypt("", ""))) {
                    // read only for its side effect of loading TimeSource
                    return SystemClock.elapsedRealtime();
                }
                break;
            case 1546196954:
                if (command.equals(StringFog.decrypt("", ""))) {
                    JsonHolder holder = ConfigStore.get();
                    JSONObject json;
                    synchronized (holder) {
                        json = (JSONObject) holder.json;
                    }
                    return json.optBoolean(StringFog.decrypt("", ""), false);
                }
                break;
            case 1557083836:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.runOnUiThread(dispatcher, context, args);
                }
                break;
            case 1590874683:
                if (command.equals(StringFog.decrypt("", ""))) {
                    JsonHolder remote = ConfigStore.get().remote;
                    JSONObject json;
                    synchronized (remote) {
                        json = (JSONObject) remote.json;
                    }
                    return json.optString(ConfigKeys.STRING_KEY);
                }
                break;
            case 1622498214:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.now(args);
                }
                break;
            case 1626942661:
                if (command.equals(StringFog.decrypt("", ""))) {
                    AppConfig config = ConfigStore.get();
                    JSONObject json;
                    synchronized (config) {
                        json = (JSONObject) config.json;
                    }
                    return json.optBoolean(config.enabledKey) && config.registry != null ? new HashMap<>(config.registry.entries) : null;
                }
                break;
            case 1664124883:
                if (command.equals(StringFog.decrypt("", ""))) {
                    jsonHelper.putValue(args);
                    return (Object) null;
                }
                break;
            case 1746583808:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getDefaults();
                }
                break;
            case 1751981113:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return cacheHelper.resolveTarget(dispatcher, context, args);
                }
                break;
            case 1777572999:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.typeOf(args);
                }
                break;
            case 1825714001:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return webViewHelper.parseDouble(args);
                }
                break;
            case 1876204439:
                if (command.equals(StringFog.decrypt("", ""))) {
                    webViewHelper.releaseWebView(args);
                    return (Object) null;
                }
                break;
            case 1953253188:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return urlHelper.findClass(args);
                }
                break;
            case 1988391289:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getSession(dispatcher);
                }
                break;
            case 1989757366:
                if (command.equals(StringFog.decrypt("", ""))) {
                    prefsHelper.remove(args);
                    return (Object) null;
                }
                break;
            case 1992394620:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return adHelper.findDeclared(args);
                }
                break;
            case 1993407379:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getKeys();
                }
                break;
            case 2034588468:
                if (command.equals(StringFog.decrypt("", ""))) {
                    return prefsHelper.getListeners(dispatcher);
                }
                break;
            default:
                break;
        }
        throw new BridgeException(dispatcher, context, errorSource, command, 0);
    }
}
