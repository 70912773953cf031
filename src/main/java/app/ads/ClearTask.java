/*
 * Detaches every AdController held in the store's callbacks map and unregisters each one from the
 * shared ControllerRegistry.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClearTask extends AdLoadCallback {
    public final MapStore store;

    public ClearTask(MapStore mapStore) {
        this.store = mapStore;
    }

    @Override
    public final void run() {
        // Values are copied first because the map is cleared on the next line, and iteration then
        // works only on the copy.
        ArrayList arrayList = new ArrayList(this.store.callbacks.values());
        this.store.callbacks.clear();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AdController adController = (AdController) it.next();
            // Nulling both links releases the controller's callback and reference even if
            // something else still holds the controller.
            adController.callback = null;
            adController.reference = null;
            ControllerRegistry registry = ControllerRegistry.getInstance();
            // The registry's own monitor guards its controllers collection, so removal is
            // serialised with other users that lock it.
            synchronized (registry) {
                registry.controllers.remove(adController);
            }
        }
    }
}
