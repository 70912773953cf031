/*
 * RelativeLayout that reports every intercepted touch to an EventDispatcher2 and can claim to be
 * invisible even while it is laid out.
 */
package app.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class TouchInterceptLayout extends RelativeLayout {
  public final boolean hidden;
  public final EventDispatcher2 owner;

  @Override
  public final int getVisibility() {
    // 4 is View.INVISIBLE. Callers asking for visibility see the view as invisible when hidden is
    // set, whatever the real state is.
    return this.hidden ? 4 : super.getVisibility();
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    // The owner is notified first, then the normal intercept result is returned, so the touch
    // reaches the same child as it would without this hook.
    EventDispatcher2.handleTouch(this.owner, motionEvent);
    return super.onInterceptTouchEvent(motionEvent);
  }

  public TouchInterceptLayout(EventDispatcher2 eventDispatcher2, Context context, boolean z) {
    super(context);
    this.owner = eventDispatcher2;
    this.hidden = z;
  }
}
