/*
 * Releases each AdSessionManager in the registry's session list, then empties the list and drops
 * the sessions and pending references. Sessions are released from a copy, so releaseAll may change
 * the original list without disturbing the loop.
 */
package app.mediation;

import java.util.ArrayList;
import java.util.Iterator;

// clear list
public final class ListClearTask extends BaseTask {

    public final Registry registry;

    public ListClearTask(Registry registry) {
        this.registry = registry;
    }

    @Override
    public final void run() {
        Registry registry = this.registry;

        ArrayList entries = null;
        if (registry.sessions != null) {
            ArrayList ads = registry.sessions;
            entries = new ArrayList(ads);
        } else {
            // A null list is treated as empty, so nothing is released.
            entries = new ArrayList();
        }
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            AdSessionManager key = (AdSessionManager) (iterator.next());
            key.releaseAll();
        }

        ArrayList manager = null;

        Registry manToken = this.registry;
        synchronized (manToken) {
            manager = registry.sessions;
        }

        // The list object is cleared as well as unlinked, so any other holder of that same list
        // sees it empty.
        if (manager != null) {
            manager.clear();
        }

        registry.sessions = null;
        registry.pending = null;
    }
}
