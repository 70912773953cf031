/*
 * Stand-in for a Crashlytics worker: runs each submitted job in order, on the caller's thread.
 */
package s7;

public final class s_2 {
    public synchronized void a(Runnable job) {
        job.run();
    }
}
