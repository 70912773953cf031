/*
 * Forwards its one argument with the stored qx2 to a qx2.a overload chosen by mode: mo2 for 0,
 * r9_2 for 1 and md2 otherwise. This order differs from the ix2 forwarder's, and a mismatched
 * argument throws ClassCastException.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;

import yads.md2;
import yads.mo2;
import yads.qx2;
import yads.r9_2;

public final class QxForwardFunction implements Function1 {
    // Selects which qx2.a overload invoke forwards to.
    public final int mode;
    public final qx2 target;

    public QxForwardFunction(qx2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return qx2.a(this.target, (mo2) obj);
            case 1:
                return qx2.a(this.target, (r9_2) obj);
            default:
                return qx2.a(this.target, (md2) obj);
        }
    }
}
