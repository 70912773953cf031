/*
 * Single touch listener that serves four uses, chosen by kind. The listener casts target to a
 * different type for each kind and hands the event to it. Kind 0 sets a flag on a z03 and performs
 * a click. Kinds 1 and 2 delegate to AndroidWebViewContainer.a and nw0.a. Any other kind delegates
 * to pm1.a with a Kotlin Function2.
 */
package ads.support;

import dramerex.z03;

import android.view.MotionEvent;
import android.view.View;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import yads.nw0;
import yads.pm1;

public final class ViewTouchListener implements View.OnTouchListener {
    /**
     * Its runtime type must match kind, or the cast in onTouch throws ClassCastException.
     */
    public final Object target;
    /**
     * Fixed at construction; together with target it decides which branch every touch takes.
     */
    public final int kind;
    public ViewTouchListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // Sets owner.g to true before calling performClick. The branch then leaves the
                // switch and returns false, so the event is not consumed and later handlers still
                // see it.
                final z03 owner = (z03) this.target;
                owner.g.set(true);
                view.performClick();
                break;
            case 1:
                // For this kind and the two below, the helper's boolean decides whether the touch
                // counts as consumed.
                return AndroidWebViewContainer.a((AndroidWebViewContainer) this.target, view, motionEvent);
            case 2:
                return nw0.a((List) this.target, view, motionEvent);
            default:
                // Any kind other than 0 to 2, negatives included, treats target as a Function2.
                return pm1.a((Function2) this.target, view, motionEvent);
        }
        return false;
    }
}
