/*
 * Runs once per display frame while FrameState.active is set. Each stored callback is posted to
 * the state's Handler. Then a Choreographer frame callback built around this task is posted for
 * the next frame. When active is cleared, the next run only drops the stored frame callback.
 */
package app.mediation;

import android.os.Handler;
import android.view.Choreographer;

import java.util.HashMap;
import java.util.Iterator;

public final class FrameCallbackTask extends BaseTask {

    public final FrameState state;

    public FrameCallbackTask(FrameState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        FrameState state = this.state;

        if (state.active) {
            // Iterates over a copy, so changes to state.callbacks during posting do not affect
            // this round; posting order follows HashMap order, not registration order.
            HashMap callbacks = new HashMap((HashMap) state.callbacks);
            Iterator iterator = callbacks.keySet().iterator();
            while (iterator.hasNext()) {
                CallbackKey frame = (CallbackKey) iterator.next();
                Runnable runnable = (Runnable) callbacks.get(frame);
                ((Handler) state.handler).post(runnable);
            }

            // Created lazily, then reused on each later frame until the loop stops.
            if (((FrameCallbackImpl) state.frameCallback) == null) {
                state.frameCallback = new FrameCallbackImpl(this);
            }

            Choreographer choreographer = Choreographer.getInstance();
            choreographer.postFrameCallback((FrameCallbackImpl) state.frameCallback);
        } else {
            state.frameCallback = null;
        }
    }
}
