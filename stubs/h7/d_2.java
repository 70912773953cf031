/*
 * Stand-in for Firebase App Check (DefaultFirebaseAppCheck): keeps the installed provider, the
 * last token and the listeners that hear of each new one.
 */
package h7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class d_2 {
    /** A cached token is used until this close to its expiry. */
    static final long REFRESH_MARGIN_MS = 300_000;

    public final Z6.h_2 a;
    public final e_2 f = new e_2();
    /** Runs token continuations. */
    public final Executor h = TaskExecutors.a;
    /** Completes when the last token request did. */
    @SuppressWarnings("rawtypes")
    public Task j = Tasks.e(null);
    /** The installed provider, or null. */
    public l7.c_2 l;
    private b_2 cached;
    private final List<g7.b_2> listeners = new ArrayList<>();

    public d_2(Z6.h_2 app) {
        a = app;
    }

    /** Adds a listener for each new token. */
    public synchronized void a(g7.b_2 listener) {
        listeners.add(listener);
    }

    /** The cached token while it has more than five minutes left, else null. */
    synchronized b_2 validToken() {
        return cached != null && cached.b + cached.c - System.currentTimeMillis() > REFRESH_MARGIN_MS ? cached : null;
    }

    /** Asks the provider for a new token, keeps it and tells the listeners. */
    Task<b_2> fetch() {
        if (l == null) return Tasks.d(new IllegalStateException("No AppCheckProvider installed."));
        Task<b_2> request = l.a();
        j = request;
        return request.g(h, token -> {
            List<g7.b_2> tell;
            synchronized (this) {
                cached = token;
                tell = new ArrayList<>(listeners);
            }
            for (g7.b_2 listener : tell) listener.a(token);
        });
    }
}
