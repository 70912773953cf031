package app.ads;

import app.tasks.PendingCallback;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class CallbackTask2 extends AdLoadCallback {
    public final PendingCallback pending;

    public CallbackTask2(PendingCallback pendingCallback) {
        this.pending = pendingCallback;
    }

    @Override
    public final void run() {
        SessionController controller = (SessionController) this.pending.controller;
        String tag = SessionController.TAG;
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
