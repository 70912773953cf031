/*
 * Abstract base for a remote service stub. It fixes the StubBase constructor argument at 0 and
 * exposes a flags constant, also 0.
 */
package ads.support;

import ipc.StubBase;

public abstract class BaseAdService extends StubBase implements RemoteAdService {
    /**
     * Assigned in the static block rather than inline, so Java does not treat it as a compile-time
     * constant, and readers load the field at run time.
     */
    public static final int flags;

    protected BaseAdService() {
        super(0);
    }

    static {
        flags = 0;
    }
}
