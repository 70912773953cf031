/*
 * Stand-in for the Crashlytics job that writes a log line.
 */
package s7;

public final class o_2 implements Runnable {
    private final q_2 core;
    private final long elapsed;
    private final String text;

    public o_2(q_2 core, long elapsedMillis, String text, int kind) {
        this.core = core;
        this.elapsed = elapsedMillis;
        this.text = text;
    }

    @Override
    public void run() {
        core.log(elapsed, text);
    }
}
