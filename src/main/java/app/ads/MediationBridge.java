/*
 * Base class for per-SDK bridges. Each subclass supplies a version query, a handler map and class
 * lookup. This class routes named commands to CommandHandler entries, caches the SDK version,
 * resolves class names (primitive types included), and fans events out to a dispatcher and to
 * background and main threads. invokeCommand reads the handlers field outside its try block, so
 * the field must be set before commands arrive. getVersion and getSdkVersion share the
 * cachedVersion and overrideVersion fields.
 */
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
    /**
     * Holds the last queryVersion result; a null, empty or decrypted-sentinel value makes
     * getVersion query again.
     */
    public String cachedVersion;
    /**
     * When non-null, getSdkVersion returns this in place of the queried version.
     */
    public String overrideVersion;
    /**
     * Maps command names to CommandHandler objects; a name with no entry is routed to
     * BridgeDispatcher2.
     */
    public HashMap handlers;

    public MediationBridge(String name) {
        super(17);
        this.name = name;
    }

    public abstract String queryVersion();

    @Override
    public final Object invokeCommand(EventDispatcher eventDispatcher, String command, ArrayList args, AdAdapterHelper adHelper, BridgeContext bridgeContext) {
        AdAdapterHelper adAdapterHelper = null;
        CommandHandler cmdHandler = (CommandHandler) this.handlers.get(command);
        String logPrefix = this.name;
        try {
            if (cmdHandler != null) {
                adAdapterHelper = adHelper;
            } else {
                // For an unknown command, BridgeDispatcher2 is told the bridge name and command,
                // and the method then falls through to return null.
                new BridgeDispatcher2(eventDispatcher, bridgeContext, logPrefix, command, 0).dispatch(logPrefix);
            }
            if (cmdHandler != null) {
                // Only a found handler receives adHelper; any exception it throws is reported with
                // the bridge name and command, and the method returns null.
                return cmdHandler.handle(args, adAdapterHelper);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringFog.decrypt("", ""));
            sb.append(logPrefix);
            ReflectionBase.appendValue("", "", command, sb);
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

    /**
     * Synchronized so concurrent callers don't race on cachedVersion. Example: a first call with
     * cachedVersion null runs queryVersion, and if that returns a non-empty, non-sentinel value,
     * later calls return it without querying. A null result is re-queried next time.
     */
    public final synchronized String getVersion() {
        if (!TextUtils.isEmpty(this.cachedVersion)) {
            if (!this.cachedVersion.equals(StringFog.decrypt("", ""))) {
                return this.cachedVersion;
            }
        }
        this.cachedVersion = queryVersion();
        return this.cachedVersion;
    }

    public final Class loadClass(String className, boolean reportErrors) {
        try {
            // Names containing the decrypted marker go straight to Class.forName; other names are
            // checked against primitive names and then passed to findClass.
            if (!className.contains(StringFog.decrypt("", ""))) {
                // Primitive type names resolve directly; anything else goes to findClass.
                switch (className.hashCode()) {
                    // Case labels are hash codes, and each case still confirms with equals, so a
                    // name that only shares a hash falls through to findClass. Example: a name
                    // equal to INT_NAME lands in its hash case, passes equals and returns
                    // int.class.
                    case -1325958191:
                        if (className.equals(DOUBLE_NAME)) {
                            return double.class;
                        }
                        break;
                    case 104431:
                        if (className.equals(INT_NAME)) {
                            return int.class;
                        }
                        break;
                    case 3029738:
                        if (className.equals(BOOLEAN_NAME)) {
                            return boolean.class;
                        }
                        break;
                    case 3039496:
                        if (className.equals(BYTE_NAME)) {
                            return byte.class;
                        }
                        break;
                    case 3052374:
                        if (className.equals(CHAR_NAME)) {
                            return char.class;
                        }
                        break;
                    case 3327612:
                        if (className.equals(LONG_NAME)) {
                            return long.class;
                        }
                        break;
                    case 3625364:
                        if (className.equals(VOID_NAME)) {
                            return void.class;
                        }
                        break;
                    case 97526364:
                        if (className.equals(FLOAT_NAME)) {
                            return float.class;
                        }
                        break;
                    case 109413500:
                        if (className.equals(SHORT_NAME)) {
                            return short.class;
                        }
                        break;
                }
                // findClass is the subclass lookup and may return null; anything it throws is
                // caught by the outer handler.
                return findClass(className);
            } else {
                try {
                    return Class.forName(className);
                } catch (Throwable notFound) {
                    if (reportErrors) {
                        ErrorReporter.report(ClassLookup.TAG, StringFog.decrypt("", "") + className + StringFog.decrypt("", ""), notFound, null);
                    }
                    return null;
                }
            }
        } catch (Throwable error) {
            // reportErrors only decides whether the failure is reported; null is returned either
            // way.
            if (reportErrors) {
                StringBuilder sb = new StringBuilder();
                ReflectionBase.appendValue("", "", className, sb);
                ErrorReporter.report(this.name, ReflectionBase.finishMessage(sb, "", ""), error, null);
            }
            return null;
        }
    }

    public String getSdkVersion() {
        // A non-null override takes precedence over the cached or queried SDK version.
        if (this.overrideVersion != null) {
            return this.overrideVersion;
        }
        return getVersion();
    }

    public final void fireEvent(ProxyHelper proxyHelper, AdAdapterHelper adHelper, String actionName, Object... args) {
        ImpressionTask mainTask;
        try {
            // Example: args (a, b) become the list [proxyHelper, a, b], and that same list
            // instance goes to the synchronous notification and to both ImpressionTasks.
            ArrayList eventArgs = new ArrayList(Arrays.asList(args));
            eventArgs.add(0, proxyHelper);
            // adHelper.target must be an EventDispatcher, or the ClassCastException is reported
            // and neither task is posted.
            EventDispatcher eventDispatcher = (EventDispatcher) adHelper.target;
            // The dispatcher is notified on the calling thread before either task is scheduled.
            EventDispatcher.loadAndNotify(eventDispatcher, actionName, true, false, eventArgs);
            ImpressionTask backgroundTask = new ImpressionTask(adHelper, actionName, false, eventArgs);
            try {
                // A failure to post the background task is swallowed, so the main-thread task is
                // still posted.
                ThreadUtils.postToBackground(backgroundTask);
            } catch (Throwable ignored) {
            }
            mainTask = new ImpressionTask(adHelper, actionName, true, eventArgs);
        } catch (Throwable e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringFog.decrypt("", ""));
            sb.append(this);
            ErrorReporter.report(this.name, sb.toString(), e, null);
            return;
        }
        try {
            // The main-thread task runs wrapped in SafeRunnable; a failure to post it is ignored.
            ThreadUtils.postToMain(new SafeRunnable(mainTask));
        } catch (Throwable ignored) {
        }
    }

    public abstract Class findClass(String className);
}
