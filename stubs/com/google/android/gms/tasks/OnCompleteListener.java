/*
 * Stand-in for Play services tasks (com.google.android.gms.tasks), under the member names the
 * plug-in calls. A small working task: see Z5.h_2.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
