package app.mediation;

/**
 * Deferred call that hands one AdUnit to its AdConfig2 for release when the task runs.
 */
public final class ReleaseTask extends BaseTask {
    public final AdConfig2 handler;
    public final AdUnit session;

    public ReleaseTask(AdUnit adUnit, AdConfig2 adConfig2) {
        this.handler = adConfig2;
        this.session = adUnit;
    }

    @Override
    public final void run() {
        this.handler.release(this.session);
    }
}
