/*
 * Adapts several kinds of target object to the Executor interface, choosing how each Runnable is
 * handed off by the integer mode fixed at construction. Mode 0 wraps the task in an
 * InlineCheckTask and rethrows any InlineExecutionProhibitedException it recorded. Modes 1 to 3
 * pass the task to a posting method on the target, and any other mode submits a WrappedTask to an
 * ExecutorService.
 */
package app.net.engine;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.tasks.zza;
import com.google.android.gms.measurement.internal.zzjq;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.chromium.net.InlineExecutionProhibitedException;

public final class ExecutorAdapter implements Executor {
    /**
     * Selects the branch in execute, and target must have the type that branch casts to, or
     * execute throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public ExecutorAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Runnable wrapper) {
        switch (mode) {
            case 0:
                // Fails when the delegate runs the task inline on the calling thread
                Thread t = Thread.currentThread();
                InlineCheckTask inlineCheck = new InlineCheckTask(t, wrapper);
                ((Executor) target).execute(inlineCheck);
                // Read right after the delegate's execute call returns, and a non-null value is
                // rethrown to the caller rather than swallowed.
                InlineExecutionProhibitedException e = (InlineExecutionProhibitedException) inlineCheck.exception;
                if (e != null) {
                    throw e;
                } else {
                    // Clearing the stored caller thread after a successful hand-off drops the
                    // check task's reference to this thread.
                    inlineCheck.callerThread = null;
                    return;
                }
            case 1:
                ((Handler) ((looper.HandlerHolder) target).handler).post(wrapper);
                return;
            case 2:
                ((zzjq) target).I().w(wrapper);
                return;
            case 3:
                ((zza) target).post(wrapper);
                return;
            default:
                tasks.WrappedTask task = new tasks.WrappedTask(wrapper, 3);
                ((ExecutorService) target).execute(task);
        }
    }

    /**
     * The no-argument form targets the main looper: it uses mode 3 and sends each task through a
     * zza built on Looper.getMainLooper().
     */
    public ExecutorAdapter() {
        mode = 3;
        zza mainHandler = new zza(Looper.getMainLooper());
        Looper.getMainLooper();
        target = mainHandler;
    }
}
