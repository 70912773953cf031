/*
 * Stand-in for the Firebase app (FirebaseApp) under the member names the plug-in calls: the
 * process's registry of apps, and each app's components (App Check, Remote Config, Crashlytics),
 * made on first use. No Firebase server is reached.
 */
package Z6;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    private static final String DEFAULT = "[DEFAULT]";
    /** Guards l. */
    public static final Object k = new Object();
    /** The apps of this process by name. */
    public static final Map<String, h_2> l = new HashMap<>();

    public final Context context;
    public final i_2 options;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private h_2(Context context, i_2 options) {
        this.context = context;
        this.options = options;
    }

    /** Creates the default app; throws when it exists already. */
    public static h_2 g(Context context, i_2 options) {
        synchronized (k) {
            if (l.containsKey(DEFAULT)) throw new IllegalStateException("FirebaseApp name " + DEFAULT + " already exists!");
            h_2 app = new h_2(context, options);
            l.put(DEFAULT, app);
            Log.i("FirebaseApp", "initialized app " + options.b + " of project " + options.g);
            return app;
        }
    }

    /** The default app; throws when none was created. */
    public static h_2 c() {
        synchronized (k) {
            h_2 app = l.get(DEFAULT);
            if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            return app;
        }
    }

    /** The app's component of the given class, made with the app on first use. */
    public synchronized <T> T b(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor(h_2.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    /** Whether data collection is on by default: the setting m2.firebase.data_collection, else true. */
    public boolean h() {
        return !"false".equals(System.getProperty("m2.firebase.data_collection"));
    }
}
