/*
 * Stand-in for Play Core's job that runs a review call once the service is bound.
 */
package y6;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class f_2 implements Runnable {
    private final Runnable call;

    public f_2(h_2 connection, TaskCompletionSource<?> source, TaskCompletionSource<?> tracker, Runnable call) {
        this.call = call;
    }

    @Override
    public void run() {
        call.run();
    }
}
