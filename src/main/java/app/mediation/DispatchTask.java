/*
 * Runs the owning EventHub's sink delivery for a fixed callback list when the task executes.
 */
package app.mediation;

import java.util.ArrayList;

public final class DispatchTask extends BaseTask {
    public final ArrayList callbacks;
    public final EventHub owner;

    public DispatchTask(EventHub eventHub, ArrayList arrayList) {
        this.owner = eventHub;
        this.callbacks = arrayList;
    }

    @Override
    public final void run() {
        this.owner.sink.deliver(this.callbacks);
    }
}
