/*
 * Thread pool that copies another executor's pool sizes and keep-alive time and shares its work
 * queue. It reports each execute call to the listener with the runnable, then runs it as a normal
 * pool would.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TrackingExecutor extends ThreadPoolExecutor implements ProxyHelper {
    public final DtbAdInstance listener;
    public final AdAdapterHelper tag;

    public TrackingExecutor(DtbAdInstance listener, ThreadPoolExecutor executor, AdAdapterHelper tag) {
        // Because the queue object is shared, tasks queued on either pool can be taken by the
        // workers of both.
        super(executor.getCorePoolSize(), executor.getMaximumPoolSize(), executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public final Object getProxied() {
        return this;
    }

    @Override
    public final void execute(final Runnable runnable) {
        // The listener is told first, so it sees the runnable before any worker can start it.
        this.listener.trackCall(this, this.tag, StringFog.decrypt("", ""), new Object[]{runnable});
        super.execute(runnable);
    }
}
