/*
 * Forwards its one argument with the stored ix2 to an ix2.a overload, and the cast picks the
 * overload: mo2 for mode 0, md2 for mode 1 and r9_2 for any other value. An argument of another
 * type throws ClassCastException.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;

import yads.ix2;
import yads.md2;
import yads.mo2;
import yads.r9_2;

public final class IxForwardFunction implements Function1 {
    // Selects which ix2.a overload invoke forwards to.
    public final int mode;
    public final ix2 target;

    public IxForwardFunction(ix2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ix2.a(this.target, (mo2) obj);
            case 1:
                return ix2.a(this.target, (md2) obj);
            default:
                return ix2.a(this.target, (r9_2) obj);
        }
    }
}
