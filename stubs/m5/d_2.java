/*
 * Stand-in for the Crashlytics job that records a non-fatal error.
 */
package m5;

public final class d_2 implements Runnable {
    private final s7.q_2 core;
    private final Throwable error;

    public d_2(int kind, s7.q_2 core, Throwable error) {
        this.core = core;
        this.error = error;
    }

    @Override
    public void run() {
        core.recordNonFatal(error);
    }
}
