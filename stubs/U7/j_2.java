/*
 * Stand-in for Remote Config's value getter: the active and default caches, and the listeners
 * told of each active value read.
 */
package U7;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public final class j_2 {
    /** The listeners, each a BiConsumer of key and active container. */
    @SuppressWarnings("rawtypes")
    public final HashSet<BiConsumer> a = new HashSet<>();
    public final Executor b = TaskExecutors.a;
    public final d_2 c;
    public final d_2 d;

    public j_2(d_2 active, d_2 defaults) {
        c = active;
        d = defaults;
    }

    /** The keys that the cache holds. */
    public static Set<String> a(d_2 cache) {
        Set<String> keys = new HashSet<>();
        e_2 container = cache.c();
        if (container != null)
            for (Iterator<String> it = container.b.keys(); it.hasNext(); ) keys.add(it.next());
        return keys;
    }
}
