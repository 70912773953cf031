/*
 * Stand-in for Play services tasks (com.google.android.gms.tasks), under the member names the
 * plug-in calls. A small working task: see Z5.h_2.
 */
package com.google.android.gms.tasks;

import Z5.h_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    /** Runs the callable on the executor; the task completes with its value or exception. */
    public static <T> h_2<T> c(Callable<T> callable, Executor executor) {
        h_2<T> task = new h_2<>();
        executor.execute(() -> {
            try {
                task.p(callable.call());
            } catch (Exception e) {
                task.o(e);
            }
        });
        return task;
    }

    /** A task already failed with the exception. */
    public static <T> h_2<T> d(Exception e) {
        h_2<T> task = new h_2<>();
        task.o(e);
        return task;
    }

    /** A task already completed with the result. */
    public static <T> h_2<T> e(T result) {
        h_2<T> task = new h_2<>();
        task.p(result);
        return task;
    }
}
