package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public abstract class MediationBridge extends ReflectionBase implements CommandInvoker {

    public static final String KEY_ONE = StringFog.decrypt("", "");
    public static final String KEY_TWO = StringFog.decrypt("", "");
    public static final String KEY_THREE = StringFog.decrypt("", "");
    public static final String INT_NAME = StringFog.decrypt("", "");
    public static final String LONG_NAME = StringFog.decrypt("", "");
    public static final String DOUBLE_NAME = StringFog.decrypt("", "");
    public static final String FLOAT_NAME = StringFog.decrypt("", "");
    public static final String BOOLEAN_NAME = StringFog.decrypt("", "");
    public static final String CHAR_NAME = StringFog.decrypt("", "");
    public static final String BYTE_NAME = StringFog.decrypt("", "");
    public static final String VOID_NAME = StringFog.decrypt("", "");
    public static final String SHORT_NAME = StringFog.decrypt("", "");
    public final String name;
    public String cachedVersion;
    public String overrideVersion;
    public HashMap handlers;

    public MediationBridge(String name) {
        super(17);
        this.name = name;
    }

    public abstract String queryVersion();

    @Override
    public final Object invokeCommand(EventDispatcher eventDispatcher, String str, ArrayList args, AdAdapterHelper adHelper, BridgeContext bridgeContext) {
        AdAdapterHelper adAdapterHelper = null;
        CommandHandler cmdHandler = (CommandHandler) this.handlers.get(str);
        String logPrefix = this.name;
        try {
            if (cmdHandler != null) {
                adAdapterHelper = adHelper;
            } else {
                new BridgeDispatcher2(eventDispatcher, bridgeContext, logPrefix, str, 0).dispatch(logPrefix);
            }
            if (cmdHandler != null) {
                return cmdHandler.handle(args, adAdapterHelper);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringFog.decrypt("", ""));
            sb.append(logPrefix);
            ReflectionBase.appendValue("", "", str, sb);
            ErrorReporter.report(logPrefix, ReflectionBase.finishMessage(sb, "", ""), e, null);
        }
        return null;
    }

    public abstract HashMap getHandlerMap();

    public boolean isPrimaryAdapter() {
        return this instanceof PrimaryBridge;
    }

    public boolean isSecondaryAdapter() {
        return this instanceof SecondaryBridge;
    }

    public final synchronized String getVersion() {
        if (!TextUtils.isEmpty(this.cachedVersion)) {
            if (!this.cachedVersion.equals(StringFog.decrypt("", ""))) {
                return this.cachedVersion;
            }
        }
        this.cachedVersion = queryVersion();
        return this.cachedVersion;
    }

    public final Class loadClass(String str, boolean z) {
        try {
            if (!str.contains(StringFog.decrypt("", ""))) {
                // Primitive type names resolve directly; anything else goes to findClass.
                switch (str.hashCode()) {
                    case -1325958191:
                        if (str.equals(DOUBLE_NAME)) {
                            return double.class;
                        }
                        break;
                    case 104431:
                        if (str.equals(INT_NAME)) {
                            return int.class;
                        }
                        break;
                    case 3029738:
                        if (str.equals(BOOLEAN_NAME)) {
                            return boolean.class;
                        }
                        break;
                    case 3039496:
                        if (str.equals(BYTE_NAME)) {
                            return byte.class;
                        }
                        break;
                    case 3052374:
                        if (str.equals(CHAR_NAME)) {
                            return char.class;
                        }
                        break;
                    case 3327612:
                        if (str.equals(LONG_NAME)) {
                            return long.class;
                        }
                        break;
                    case 3625364:
                        if (str.equals(VOID_NAME)) {
                            return void.class;
                        }
                        break;
                    case 97526364:
                        if (str.equals(FLOAT_NAME)) {
                            return float.class;
                        }
                        break;
                    case 109413500:
                        if (str.equals(SHORT_NAME)) {
                            return short.class;
                        }
                        break;
                }
                return findClass(str);
            } else {
                try {
                    return Class.forName(str);
                } catch (Throwable th) {
                    if (z) {
                        ErrorReporter.report(ClassLookup.TAG, StringFog.decrypt("", "") + str + StringFog.decrypt("", ""), th, null);
                    }
                    return null;
                }
            }
        } catch (Throwable th2) {
            if (z) {
                StringBuilder sb = new StringBuilder();
                ReflectionBase.appendValue("", "", str, sb);
                ErrorReporter.report(this.name, ReflectionBase.finishMessage(sb, "", ""), th2, null);
            }
            return null;
        }
    }

    public String getSdkVersion() {
        if (this.overrideVersion != null) {
            return this.overrideVersion;
        }
        return getVersion();
    }

    public final void fireEvent(ProxyHelper proxyHelper, AdAdapterHelper adHelper, String actionName, Object... args) {
        ImpressionTask mainTask;
        try {
            ArrayList arrayList = new ArrayList(Arrays.asList(args));
            arrayList.add(0, proxyHelper);
            EventDispatcher eventDispatcher = (EventDispatcher) adHelper.target;
            EventDispatcher.loadAndNotify(eventDispatcher, actionName, true, false, arrayList);
            ImpressionTask backgroundTask = new ImpressionTask(adHelper, actionName, false, arrayList);
            try {
                ThreadUtils.postToBackground(backgroundTask);
            } catch (Throwable ignored) {
            }
            mainTask = new ImpressionTask(adHelper, actionName, true, arrayList);
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringFog.decrypt("", ""));
            sb.append(this);
            ErrorReporter.report(this.name, sb.toString(), th, null);
            return;
        }
        try {
            ThreadUtils.postToMain(new SafeRunnable(mainTask));
        } catch (Throwable ignored) {
        }
    }

    public abstract Class findClass(String str);
}
