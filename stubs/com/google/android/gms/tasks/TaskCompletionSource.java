/*
 * Stand-in for Play services tasks (com.google.android.gms.tasks), under the member names the
 * plug-in calls. A small working task: see Z5.h_2.
 */
package com.google.android.gms.tasks;

import Z5.h_2;

/** The producer side of a task. */
public class TaskCompletionSource<TResult> {
    public final h_2<TResult> a = new h_2<>();

    /** Completes the task with a result; a task completes only once. */
    public void c(TResult result) {
        a.p(result);
    }

    /** Completes the task with an exception. */
    public void b(Exception e) {
        a.o(e);
    }
}
