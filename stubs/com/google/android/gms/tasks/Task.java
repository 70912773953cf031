/*
 * Stand-in for Play services tasks (com.google.android.gms.tasks), under the member names the
 * plug-in calls. A small working task: see Z5.h_2.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** The result of an asynchronous call; completes once, with a result or an exception. */
public abstract class Task<TResult> {
    /** Adds a listener run on the main thread when the task completes either way. */
    public abstract Task<TResult> b(OnCompleteListener<TResult> listener);

    /** Adds a listener run on the main thread when the task fails. */
    public abstract Task<TResult> d(OnFailureListener listener);

    /** Adds a listener run on the main thread when the task succeeds. */
    public abstract Task<TResult> f(OnSuccessListener<? super TResult> listener);

    /** Adds a listener run on the given executor when the task succeeds. */
    public abstract Task<TResult> g(Executor executor, OnSuccessListener<? super TResult> listener);

    /** Continues with the task that the continuation returns once this one completes. */
    public abstract <R> Task<R> i(Executor executor, Continuation<TResult, Task<R>> continuation);

    /** The exception of a failed task, else null. */
    public abstract Exception j();

    /** The result; throws when the task is not complete or failed. */
    public abstract TResult k();

    /** True once the task completed with a result. */
    public abstract boolean n();
}
