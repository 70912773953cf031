/*
 * Touch listener whose behaviour is chosen by kind. Kind 0 posts the event, together with the
 * source and view, to a task and reports it as not handled. Any other kind passes the event
 * straight to the ClickHandler held in obj and reports it as handled.
 */
package app.mediation;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerAdapter implements TouchListener {
    public final Object obj;
    public final int kind;

    public TouchListenerAdapter(Object obj, int i) {
        // For any kind other than 0, obj must be a ClickHandler, or onTouch throws
        // ClassCastException.
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public final boolean onTouch(TouchSource watcher, View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                ThreadUtils.postImmediately(new TouchEventTask(this, watcher, view, motionEvent));
                return false;
            default:
                ClickHandler.handleTouch((ClickHandler) this.obj, motionEvent);
                return true;
        }
    }
}
