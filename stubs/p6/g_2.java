/*
 * Stand-in for Play Core's update service jobs: kind 1 completes the update of a package, kind 2
 * runs a job once the service is bound.
 */
package p6;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 implements Runnable {
    private final Object target, argument;
    private final TaskCompletionSource<Void> source;
    private final int kind;

    @SuppressWarnings("unchecked")
    public g_2(Object target, TaskCompletionSource<?> source, TaskCompletionSource<?> tracker, Object argument, int kind) {
        this.target = target;
        this.source = (TaskCompletionSource<Void>) source;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) ((k_2) target).complete((String) argument, source);
        else ((Runnable) argument).run();
    }
}
