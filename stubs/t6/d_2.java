/*
 * Stand-in for Play Core's install state listener registry.
 */
package t6;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    private final List<b_2> listeners = new ArrayList<>();

    public synchronized void a(b_2 listener) {
        listeners.add(listener);
    }

    /** Tells every listener of a new state. */
    public void report(c_2 state) {
        List<b_2> tell;
        synchronized (this) {
            tell = new ArrayList<>(listeners);
        }
        for (b_2 listener : tell) listener.a(state);
    }
}
