/*
 * RequestListener that ignores every event: now() always reports time 0, and the metrics, status
 * and request callbacks do nothing.
 */
package app.net.engine;

public final class NoOpRequestListener extends RequestListener {
    @Override
    public final long now() {
        return 0L;
    }

    @Override
    public final void onMetrics(MetricsRecord metrics) {

    }

    @Override
    public final void onStatus(long now, StatusType type, RequestStatus status) {

    }

    @Override
    public final void onRequest(long now, TrackedRequest request) {

    }
}
