/*
 * Routes touch events by mode. Mode 0 queues a background TouchTask and returns false so the touch
 * continues. Any other mode passes the event to the EventDispatcher2 held in target and returns
 * true, consuming it.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchHandler implements TouchCallback {
    public final int mode;
    public final Object target;

    public ViewTouchHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
        switch (mode) {
            case 0:
                ThreadUtils.runInBackground(new TouchTask(this, wrapper, view, event));
                return false;
            default:
                // For any non-zero mode, target must be an EventDispatcher2, or the cast throws
                // ClassCastException.
                EventDispatcher2.dispatchTouch((EventDispatcher2) target, event);
                return true;
        }
    }
}
