/*
 * Routes each animation frame from a ValueAnimator to one of six handlers chosen by a fixed case
 * number, passing the stored target cast to the type that handler expects. The case number and
 * target are set once in the constructor and never change. A wrong pairing is not caught at
 * construction; it fails with a ClassCastException on the first frame.
 */
package app.adapters;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mbridge.msdk.config.component.animation.b_2;

import yads.ft;
import yads.lt;

public final class DispatchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Selects the handler; values 0 to 4 have their own branches, and every other value goes to
     * the View handler.
     */
    public final int caseIndex;
    public final Object target;

    public DispatchAnimatorUpdateListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (caseIndex) {
            case 0:
                ((ft) target).a(animator);
                return;
            case 1:
                ((lt) target).a(animator);
                return;
            case 2:
                b_2.b((GradientDrawable) target, animator);
                return;
            case 3:
                b_2.e((TextView) target, animator);
                return;
            case 4:
                b_2.d((ImageView) target, animator);
                return;
            default:
                // Reached for any case number outside 0 to 4, negative ones included, so the
                // target must then be a View.
                b_2.c((View) target, animator);
        }
    }
}
