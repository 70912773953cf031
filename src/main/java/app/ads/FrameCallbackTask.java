/*
 * Runs one frame of a repeating loop. While the queue is running, it posts each queued callback to
 * the queue's handler and reschedules itself on the next Choreographer frame. Once the queue
 * stops, it clears the frame callback so the loop ends.
 */
package app.ads;

import android.os.Handler;
import android.view.Choreographer;

import java.util.HashMap;
import java.util.Set;

public final class FrameCallbackTask extends AdLoadCallback {
    public final TaskQueue queue;

    public FrameCallbackTask(TaskQueue taskQueue) {
        this.queue = taskQueue;
    }

    @Override
    public final void run() {
        if (this.queue.running) {
            // A snapshot copy is iterated, so changes to queue.callbacks during posting do not
            // disturb the loop.
            HashMap hashMap = new HashMap((HashMap) this.queue.callbacks);
            for (CallbackRef callbackRef : (Set<CallbackRef>) hashMap.keySet()) {
                ((Handler) this.queue.handler).post((Runnable) hashMap.get(callbackRef));
            }
            if ((FrameTicker) this.queue.frameCallback == null) {
                // A single FrameTicker is created lazily and reused on later frames.
                this.queue.frameCallback = new FrameTicker(this);
            }
            Choreographer.getInstance().postFrameCallback((FrameTicker) this.queue.frameCallback);
            return;
        }
        // Clearing the ticker means a later restart builds a fresh FrameTicker.
        this.queue.frameCallback = null;
    }
}
