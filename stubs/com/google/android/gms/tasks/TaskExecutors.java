/*
 * Stand-in for Play services tasks (com.google.android.gms.tasks), under the member names the
 * plug-in calls. A small working task: see Z5.h_2.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Runs each command on the main thread's looper. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskExecutors() {
    }
}
