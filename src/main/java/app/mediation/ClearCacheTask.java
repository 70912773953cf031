/*
 * Empties the entries collection of its AdUnit when the task runs.
 */
package app.mediation;

public final class ClearCacheTask extends BaseTask {
    public final AdUnit host;

    public ClearCacheTask(AdUnit host) {
        super();
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.entries.clear();
    }
}
