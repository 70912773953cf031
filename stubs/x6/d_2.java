/*
 * Stand-in for Play Core's review info: the review screen, and whether showing it is skipped.
 */
package x6;

import android.app.PendingIntent;

public final class d_2 extends b_2 {
    public final PendingIntent c_4;
    public final boolean d;

    public d_2(PendingIntent screen, boolean noOp) {
        c_4 = screen;
        d = noOp;
    }
}
