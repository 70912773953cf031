/*
 * When run, turns off the session controller held by the pending callback. If a completion
 * callback is present it is then called, and any exception it throws is logged instead of leaving
 * the task.
 */
package app.ads;

import app.tasks.PendingCallback;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SessionCompleteTask extends AdLoadCallback {
    public final PendingCallback pending;

    public SessionCompleteTask(PendingCallback pendingCallback) {
        this.pending = pendingCallback;
    }

    @Override
    public final void run() {
        SessionController controller = (SessionController) this.pending.controller;
        // Disabling comes before the callback, so the callback already sees the controller off.
        controller.setEnabled(false);
        CompletionCallback callback = (CompletionCallback) this.pending.callback;
        if (callback != null) {
            try {
                callback.onComplete();
            } catch (Exception e) {
                ReflectionBase.logException(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false, false, true);
            }
        }
    }
}
