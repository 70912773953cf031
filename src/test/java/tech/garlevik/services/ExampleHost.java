/*
 * run requires -Dcalls, calls start once, then passes each file line to line. line parses
 * arguments with parse and godotValue. It runs either hostAction or a plug-in method found by find
 * and converted by convert, idles the main looper and calls report. report prints only what is new
 * since the last report: it clears signals and moves logsSeen forward. It uses posted to skip
 * notifications it already printed. Through collectScreens and drainStarted it adds started
 * screens to screens. finish, pick and the grant and deny actions remove entries from that list,
 * so later lines see what earlier ones left open.
 */
package tech.garlevik.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.godotengine.godot.Dictionary;
import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.UsedByGodot;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * The example host: plays Godot's part for the plug-in under Robolectric. It finds the plug-in
 * class through the manifest meta-data, creates it around a started activity, calls onMainCreate,
 * then runs the calls file that -Dcalls names, one call a line: a method name and its arguments as
 * JSON (an object is a Dictionary). After each line it runs the main looper and prints the return
 * value, the signals, the activities started and what the stand-ins logged. Lines that begin with
 * '@' do what Android or the user would; see README.md.
 */
@RunWith(PluginTestRunner.class)
public class ExampleHost {
    /** The activity Godot runs in: the app's launcher. */
    public static class GodotActivity extends Activity {
        /**
         * Static because Robolectric creates the activity itself; start stores the plug-in here
         * before any permission answer can arrive.
         */
        static GodotPlugin plugin;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Hands permission answers to the plug-in.
            plugin.onMainRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Prefix of the manifest meta-data keys whose values name plug-in classes.
     */
    private static final String PLUGIN_KEY = "org.godotengine.plugin.v2.";
    private final PrintStream out;
    /**
     * Signals emitted since the last report, each as its name followed by its formatted arguments.
     */
    private final List<String> signals = new ArrayList<>();
    /** Started screens not yet finished: who started each, the intent and the request code. */
    private final List<Object[]> screens = new ArrayList<>();
    /**
     * Activities whose intent-sender requests collectScreens checks: Godot's activity plus each
     * app activity that finish has launched.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * The last intent-sender request seen per activity; it is compared by identity, so each new
     * request causes one drain.
     */
    private final Map<Activity, ShadowActivity.IntentSenderRequest> seenSenders = new java.util.HashMap<>();
    /**
     * The Notification last printed for each id.
     */
    private final Map<Integer, Notification> posted = new java.util.HashMap<>();
    /**
     * Number of ShadowLog entries already looked at by report.
     */
    private int logsSeen;
    Activity activity;
    GodotPlugin plugin;

    public ExampleHost() {
        this(System.out);
    }

    ExampleHost(PrintStream out) {
        this.out = out;
    }

    @Test
    public void run() throws Exception {
        String calls = System.getProperty("calls");
        // The file must be named, or nothing runs.
        if (calls == null) throw new IllegalArgumentException("name a calls file with -Dcalls=FILE");
        start();
        // Lines run in order against one host, so each line sees the state earlier lines left
        // behind.
        for (String line : Files.readAllLines(Paths.get(calls))) line(line);
    }

    /** Starts the activity and the plug-in as Godot does. */
    void start() throws Exception {
        Application app = app();
        ComponentName launcher = new ComponentName(app, GodotActivity.class);
        PackageManager pm = app.getPackageManager();
        // Registers GodotActivity with a MAIN and LAUNCHER filter, so queries for the package's
        // launcher activity resolve to it.
        shadowOf(pm).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(launcher, main);
        // Alarms fire on their own when the looper clock passes their time, so @clock can trigger
        // them.
        ShadowAlarmManager.setAutoSchedule(true);
        activity = Robolectric.buildActivity(GodotActivity.class).setup().get();
        // Notifications are enabled or disabled to match the permission state before the plug-in
        // first runs.
        notificationsFollowPermission();
        activities.add(activity);
        Bundle meta = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        // Each matching key creates a plug-in and prints a header; with several keys, the last one
        // created is the one used.
        for (String key : meta.keySet()) {
            if (!key.startsWith(PLUGIN_KEY)) continue;
            Class<?> type = Class.forName(meta.getString(key));
            // The emitter keeps the signal name and its formatted arguments; the lambda's first
            // parameter is not recorded.
            Godot godot = new Godot(activity, (name, signal, args) -> signals.add(signal + " " + format(args)));
            plugin = (GodotPlugin) type.getConstructor(Godot.class).newInstance(godot);
            GodotActivity.plugin = plugin;
            out.println("# plug-in " + plugin.getPluginName() + " (" + type.getName() + ")");
        }
        if (plugin == null) throw new IllegalStateException("no " + PLUGIN_KEY + " meta-data in the manifest");
        plugin.onMainCreate(activity);
        // Settling and reporting here print what the plug-in did during onMainCreate.
        settle();
        report();
    }

    private static Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Runs one line of the calls file and prints what came of it. */
    void line(String line) throws Exception {
        line = line.trim();
        // Blank lines and '#' lines print nothing at all.
        if (line.isEmpty() || line.startsWith("#")) return;
        out.println("> " + line);
        // The first word is the call; the rest, which may be empty, is parsed as JSON. For
        // example, 'rc_fetch {"a": 1} 0' gives the name rc_fetch and the arguments
        // [Dictionary{a=1}, 0].
        String[] parts = line.split("\\s+", 2);
        List<Object> args = parse(parts.length > 1 ? parts[1] : "");
        Object result = null;
        boolean returns = false;
        try {
            if (parts[0].startsWith("@")) {
                hostAction(parts[0].substring(1), args);
            } else {
                // The method is picked by name and argument count alone; convert fits the argument
                // types afterwards.
                Method method = find(parts[0], args.size());
                Object[] values = convert(method, args);
                result = method.invoke(plugin, values);
                // returns stays false for void methods and when the call throws, so no '= ' line
                // is printed in those cases.
                returns = method.getReturnType() != void.class;
            }
            settle();
        } catch (InvocationTargetException e) {
            out.println("error: " + e.getCause());
            settle();
        } catch (Exception e) {
            out.println("error: " + e);
        }
        if (returns) out.println("= " + format(result));
        // report runs after every line, including failed ones.
        report();
    }

    private Method find(String name, int count) throws NoSuchMethodException {
        // Only public methods annotated @UsedByGodot can be called. The first one matching name
        // and count wins, so overloads with the same number of parameters are not told apart.
        for (Method m : plugin.getClass().getMethods())
            if (m.getName().equals(name) && m.isAnnotationPresent(UsedByGodot.class) && m.getParameterCount() == count)
                return m;
        throw new NoSuchMethodException("no method " + name + " taking " + count + " arguments");
    }

    private static Object[] convert(Method method, List<Object> args) {
        // JSON numbers are narrowed to the parameter type, so 3.5 passed to an int parameter
        // becomes 3. A String parameter gets the text of any value, and null becomes "null".
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object v = args.get(i);
            // A non-number here throws a ClassCastException, which is printed as an error line.
            if (types[i] == int.class) values[i] = ((Number) v).intValue();
            else if (types[i] == long.class) values[i] = ((Number) v).longValue();
            else if (types[i] == double.class || types[i] == float.class) values[i] = ((Number) v).doubleValue();
            else if (types[i] == boolean.class) values[i] = (Boolean) v;
            else if (types[i] == String.class) values[i] = String.valueOf(v);
            else values[i] = v;
        }
        return values;
    }

    /** JSON values separated by white space; an object becomes a Dictionary. */
    static List<Object> parse(String text) throws JSONException {
        List<Object> values = new ArrayList<>();
        JSONTokener tokens = new JSONTokener(text);
        // nextClean skips white space and returns '\0' at the end of the text. back puts the
        // peeked character back so nextValue reads the whole value. For example, '"a" {}' yields a
        // String and a Dictionary.
        while (tokens.nextClean() != '\0') {
            tokens.back();
            values.add(godotValue(tokens.nextValue()));
        }
        return values;
    }

    private static Object godotValue(Object json) throws JSONException {
        // Objects become Dictionaries and arrays become Object[], both recursively; JSON null
        // becomes Java null. Other values pass through as the tokener produced them.
        if (json instanceof JSONObject) {
            Dictionary d = new Dictionary();
            JSONObject o = (JSONObject) json;
            for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                d.put(k, godotValue(o.get(k)));
            }
            return d;
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            Object[] values = new Object[a.length()];
            for (int i = 0; i < values.length; i++) values[i] = godotValue(a.get(i));
            return values;
        }
        return json == JSONObject.NULL ? null : json;
    }

    /** Godot-like text of a value: strings quoted, dictionaries with sorted keys. */
    static String format(Object value) {
        // Array elements are joined by single spaces, without brackets, so ["a", 1] prints as "a"
        // 1; this is how signal arguments appear.
        if (value instanceof Object[]) {
            StringBuilder b = new StringBuilder();
            for (Object v : (Object[]) value) b.append(b.length() == 0 ? "" : " ").append(format(v));
            return b.toString();
        }
        if (value instanceof Map) {
            StringBuilder b = new StringBuilder("{");
            // A TreeMap sorts the keys so output is stable. The first entry is detected by the
            // builder holding only "{". For example, {b=1, a=x} prints as {"a": "x", "b": 1}.
            for (Map.Entry<?, ?> e : new TreeMap<>((Map<?, ?>) value).entrySet())
                b.append(b.length() == 1 ? "" : ", ").append(format(e.getKey())).append(": ").append(format(e.getValue()));
            return b.append('}').toString();
        }
        // Quoting and escaping separate strings from numbers and booleans in the output.
        if (value instanceof String) return JSONObject.quote((String) value);
        return String.valueOf(value);
    }

    private void hostAction(String action, List<Object> args) throws Exception {
        Application app = app();
        switch (action) {
            case "grant":
            case "deny": {
                // The system's prompt answers through the activity, which hands it to the plug-in.
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                // Only the most recent permission request is answered.
                if (request == null) throw new IllegalStateException("no permission prompt");
                // Drops every started screen carrying the system's permission-request action,
                // because this answer closes that prompt.
                screens.removeIf(s -> "android.content.pm.action.REQUEST_PERMISSIONS".equals(((Intent) s[1]).getAction()));
                int[] results = new int[request.requestedPermissions.length];
                // The permissions change at the application level before the answer is delivered.
                // Checks made inside the plug-in's callback therefore agree with the result codes.
                if (action.equals("grant")) shadowOf(app).grantPermissions(request.requestedPermissions);
                else shadowOf(app).denyPermissions(request.requestedPermissions);
                // Notification enablement is recomputed after the grant or denial.
                notificationsFollowPermission();
                java.util.Arrays.fill(results, action.equals("grant")
                        ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                Intent answer = new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
                // Activity's dispatchActivityResult routes a result whose who-string carries the
                // requestPermissions prefix to onRequestPermissionsResult, and GodotActivity
                // passes that on to the plug-in.
                ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                        ReflectionHelpers.ClassParameter.from(String.class, "@android:requestPermissions:"),
                        ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                        ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                        ReflectionHelpers.ClassParameter.from(Intent.class, answer),
                        ReflectionHelpers.ClassParameter.from(String.class, "host"));
                break;
            }
            case "finish":
                // '@finish CODE' ends the newest started screen with that result code.
                finish(((Number) args.get(0)).intValue());
                break;
            case "pick":
                pick(String.valueOf(args.get(0)));
                break;
            case "clock":
                // The argument is in seconds and may be fractional. '@clock 2.5' moves the main
                // looper 2500 ms ahead and runs tasks and alarms that fall due in that time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (((Number) args.get(0)).doubleValue() * 1000)));
                break;
            case "tap": {
                // '@tap ID' makes the notification's saved content intent the activity's current
                // intent and cancels the notification; the activity is not started again.
                Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(((Number) args.get(0)).intValue());
                if (n == null || n.contentIntent == null) throw new IllegalStateException("no notification to tap");
                Intent open = shadowOf(n.contentIntent).getSavedIntent();
                activity.setIntent(open);
                app.getSystemService(NotificationManager.class).cancel(((Number) args.get(0)).intValue());
                out.println("opened " + describe(open));
                break;
            }
            case "reboot": {
                AlarmManager alarms = app.getSystemService(AlarmManager.class);
                // Every scheduled alarm is cancelled first, as a restart clears them.
                for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms())
                    alarms.cancel(alarm.operation);
                // Off for the given seconds: time passes, and no alarm fires.
                if (!args.isEmpty()) ShadowSystemClock.advanceBy(Duration.ofMillis((long) (((Number) args.get(0)).doubleValue() * 1000)));
                // The boot broadcast is limited to this package, so only the app's own receivers
                // get it.
                app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
                break;
            }
            case "installer":
                // The one argument serves as both the installing and the initiating package name.
                shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(),
                        String.valueOf(args.get(0)), String.valueOf(args.get(0)));
                break;
            case "set":
                // '@set KEY VALUE' sets a system property; a missing or null value clears it
                // instead.
                if (args.size() > 1 && args.get(1) != null) System.setProperty(String.valueOf(args.get(0)), String.valueOf(args.get(1)));
                else System.clearProperty(String.valueOf(args.get(0)));
                break;
            case "pref": {
                // '@pref FILE KEY VALUE' edits a private preferences file. Null removes the key,
                // an Integer is stored as an int, and anything else is stored as text, so 3.5
                // becomes the string "3.5".
                SharedPreferences.Editor e = app.getSharedPreferences(String.valueOf(args.get(0)), Context.MODE_PRIVATE).edit();
                Object v = args.get(2);
                if (v == null) e.remove(String.valueOf(args.get(1)));
                else if (v instanceof Integer) e.putInt(String.valueOf(args.get(1)), (Integer) v);
                else e.putString(String.valueOf(args.get(1)), String.valueOf(v));
                // commit writes synchronously, so the next line already sees the value.
                e.commit();
                break;
            }
            default:
                // An unknown action prints as an error line without settling the looper.
                throw new IllegalArgumentException("no host action @" + action);
        }
    }

    /** As on Android 13 and later: the app's notifications are on only while POST_NOTIFICATIONS is granted. */
    private static void notificationsFollowPermission() {
        Application app = app();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(
                app.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    }

    /** Finishes the newest started screen with a result code, as its user would. */
    private void finish(int resultCode) throws Exception {
        // screens acts as a stack: each call, the recursive one included, ends the newest entry.
        if (screens.isEmpty()) throw new IllegalStateException("no started screen");
        Object[] screen = screens.remove(screens.size() - 1);
        Activity starter = (Activity) screen[0];
        Intent intent = (Intent) screen[1];
        int requestCode = (Integer) screen[2];
        ComponentName component = intent.getComponent();
        // A screen without a request code that names an app activity launches that activity. The
        // recursion then ends whatever screen it started, using the same result code. For example,
        // an app activity that opens a system screen for a result gets CODE back.
        if (requestCode < 0 && component != null && component.getPackageName().equals(starter.getPackageName())) {
            // One of the app's own activities: it runs, and the screen it opens gets the result.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            // setup takes the activity through create, start and resume with the stored intent.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            activities.add(controller.get());
            settle();
            // Records the screens the new activity started, so the recursive call has one to end.
            collectScreens();
            finish(resultCode);
            return;
        }
        // A screen of another app tells that app its user's answer through the receiver it carries.
        android.os.ResultReceiver owner = intent.getParcelableExtra("result_receiver");
        // The receiver is told the result code even when no activity result is expected.
        if (owner != null) owner.send(resultCode, null);
        // Screens started without a request code end here, with no activity result delivered.
        if (requestCode < 0) return;
        // Godot's activity passes the result to the plug-in's onMainActivityResult; any other
        // starter gets its own onActivityResult. Both receive null data.
        if (starter == activity) plugin.onMainActivityResult(requestCode, resultCode, null);
        else ReflectionHelpers.callInstanceMethod(Activity.class, starter, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, resultCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, null));
    }

    /** Picks a target in the newest share chooser, as its user would. */
    private void pick(String packageName) throws Exception {
        // Searches from newest to oldest for a chooser; screens above it stay in the list.
        for (int i = screens.size() - 1; i >= 0; i--) {
            Intent chooser = (Intent) screens.get(i)[1];
            if (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) continue;
            screens.remove(i);
            Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // When the shared intent carries a stream, the chosen app's read is acted out: the
            // bytes are read through the content resolver. Only their count and SHA-256 are
            // printed, not the content itself.
            Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
            if (stream != null) {
                try (InputStream in = app().getContentResolver().openInputStream(stream)) {
                    byte[] bytes = in.readAllBytes();
                    out.println(packageName + " read " + stream + ": " + bytes.length + " bytes, sha-256 "
                            + hex(java.security.MessageDigest.getInstance("SHA-256").digest(bytes)));
                }
            }
            // The chooser's result sender is told the picked component, named PACKAGE.Share;
            // '@pick org.demo' reports org.demo/org.demo.Share.
            IntentSender chosen = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
            Intent fill = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName(packageName, packageName + ".Share"));
            chosen.sendIntent(app(), 0, fill, null, null);
            return;
        }
        throw new IllegalStateException("no share chooser");
    }

    static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        // Each byte gives two lowercase hex digits, negative bytes included, so a SHA-256 digest
        // is 64 characters.
        for (byte x : bytes) b.append(String.format("%02x", x));
        return b.toString();
    }

    private void settle() {
        // Runs every main-looper task that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Notes the screens started since the last look. Robolectric keeps one queue of them: they are
     * put down to the activity that has started a screen through an intent sender since, or else
     * to Godot's activity.
     */
    private void collectScreens() {
        // An activity is drained only when its latest intent-sender request differs from the one
        // last recorded for it.
        for (Activity a : activities) {
            ShadowActivity.IntentSenderRequest sender = shadowOf(a).getLastIntentSenderRequest();
            if (sender == null || seenSenders.get(a) == sender) continue;
            seenSenders.put(a, sender);
            drainStarted(a);
        }
        drainStarted(activity);
    }

    private void drainStarted(Activity starter) {
        ShadowActivity shadow = shadowOf(activity);
        // Each screen is popped from both Robolectric queues, the one for results and the plain
        // one, so they stay in step.
        for (ShadowActivity.IntentForResult r; (r = shadow.getNextStartedActivityForResult()) != null; ) {
            shadow.getNextStartedActivity();
            screens.add(new Object[]{starter, r.intent, r.requestCode});
            // Prints for example 'started ACTION ... for result 7'; a negative request code prints
            // no suffix.
            out.println("started " + describe(r.intent) + (r.requestCode >= 0 ? " for result " + r.requestCode : ""));
        }
    }

    private void report() {
        // Signals print in emission order and are then cleared, so each one appears only once.
        for (String s : signals) out.println("signal " + s);
        signals.clear();
        collectScreens();
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        for (android.service.notification.StatusBarNotification sbn : nm.getActiveNotifications()) {
            Notification n = sbn.getNotification();
            // Compared by identity: a new Notification posted under the same id prints again,
            // while an unchanged one does not.
            if (posted.get(sbn.getId()) == n) continue;
            posted.put(sbn.getId(), n);
            out.println("notification " + sbn.getId() + " on " + n.getChannelId() + ": "
                    + format(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))) + " "
                    + format(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))));
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Only entries added since the last report are read.
        for (int i = logsSeen; i < logs.size(); i++) {
            ShadowLog.LogItem item = logs.get(i);
            if (item.type >= Log.INFO && !item.tag.startsWith("Robolectric")
                    && !item.tag.equals("ActivityThread") && !item.tag.equals("OverlayConfig"))
                out.println("log " + item.tag + ": " + item.msg + (item.throwable == null ? "" : " (" + item.throwable + ")"));
        }
        logsSeen = logs.size();
    }

    static String describe(Intent intent) {
        StringBuilder b = new StringBuilder();
        // One-line summary: action, component class, data, type, a grant-read marker, then extras
        // sorted by key.
        if (intent.getAction() != null) b.append(intent.getAction());
        if (intent.getComponent() != null) b.append(" ").append(intent.getComponent().getClassName());
        if (intent.getData() != null) b.append(" ").append(intent.getData());
        if (intent.getType() != null) b.append(" type ").append(intent.getType());
        if ((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) b.append(" grant-read");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : new java.util.TreeSet<>(extras.keySet())) {
                Object v = extras.get(key);
                // Nested intents are described recursively inside brackets. Pending intents,
                // intent senders and result receivers show only their class name, and string
                // values are quoted.
                if (v instanceof Intent) v = "[" + describe((Intent) v) + "]";
                else if (v instanceof PendingIntent || v instanceof IntentSender || v instanceof android.os.ResultReceiver) v = v.getClass().getSimpleName();
                b.append(" ").append(key).append('=').append(v instanceof String ? format(v) : v);
            }
        }
        // trim removes the leading space left when the intent has no action.
        return b.toString().trim();
    }
}
