/*
 * Stand-in for the Play services task implementation class. It completes once; each listener
 * runs on its executor (the main thread where none is given), at once if the task is complete.
 */
package Z5;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Completes once, with a result or an exception. Listeners added before then wait in a list; on
 * completion they run through their executors, outside the lock.
 */
public class h_2<TResult> extends Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    /** Completes with a result; throws when already complete. */
    public void p(TResult value) {
        finish(value, null);
    }

    /** Completes with an exception; throws when already complete. */
    public void o(Exception e) {
        finish(null, e);
    }

    private void finish(TResult value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    private Task<TResult> whenComplete(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                waiting.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    @Override
    public Task<TResult> b(OnCompleteListener<TResult> listener) {
        return whenComplete(TaskExecutors.a, () -> listener.onComplete(this));
    }

    @Override
    public Task<TResult> d(OnFailureListener listener) {
        return whenComplete(TaskExecutors.a, () -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    @Override
    public Task<TResult> f(OnSuccessListener<? super TResult> listener) {
        return g(TaskExecutors.a, listener);
    }

    @Override
    public Task<TResult> g(Executor executor, OnSuccessListener<? super TResult> listener) {
        return whenComplete(executor, () -> {
            if (exception == null) listener.onSuccess(result);
        });
    }

    @Override
    public <R> Task<R> i(Executor executor, Continuation<TResult, Task<R>> continuation) {
        h_2<R> next = new h_2<>();
        whenComplete(executor, () -> {
            Task<R> then;
            try {
                then = continuation.then(this);
            } catch (Exception e) {
                next.o(e);
                return;
            }
            then.b(done -> {
                if (done.n()) next.p(done.k());
                else next.o(done.j());
            });
        });
        return next;
    }

    @Override
    public synchronized Exception j() {
        return exception;
    }

    @Override
    public synchronized TResult k() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // A failed task throws IllegalStateException wrapping its exception here, where Play
        // services throws RuntimeExecutionException.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    @Override
    public synchronized boolean n() {
        return complete && exception == null;
    }
}
