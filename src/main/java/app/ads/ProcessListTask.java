/*
 * A deferred task that, when run, passes its stored list and the refresh task's owner to
 * ListProcessor.process.
 */
package app.ads;

import java.util.ArrayList;

public final class ProcessListTask extends AdLoadCallback {
    public final ViewRefreshTask refreshTask;
    public final ArrayList items;

    public ProcessListTask(ViewRefreshTask viewRefreshTask, ArrayList arrayList) {
        this.refreshTask = viewRefreshTask;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        ListProcessor.process(this.refreshTask.owner, this.items);
    }
}
