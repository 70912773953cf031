/*
 * Takes no argument and returns the result of one of 23 static ix2 accessors applied to the stored
 * target, with mode choosing the accessor.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

import yads.ix2;

public final class IxSupplierFunction implements Function0 {
    // Selects which ix2 accessor invoke forwards to.
    public final int mode;
    public final ix2 target;

    public IxSupplierFunction(ix2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Modes do not map to accessors in alphabetical order, so each mode's call must be read
        // from this table; for example, mode 11 calls ix2.a and mode 10 calls ix2.c. Modes 0 to 21
        // have their own case, and 22 or any other value, including negatives, falls to ix2.j.
        switch (this.mode) {
            case 0:
                return ix2.k(this.target);
            case 1:
                return ix2.l(this.target);
            case 2:
                return ix2.m(this.target);
            case 3:
                return ix2.o(this.target);
            case 4:
                return ix2.w(this.target);
            case 5:
                return ix2.q(this.target);
            case 6:
                return ix2.p(this.target);
            case 7:
                return ix2.n(this.target);
            case 8:
                return ix2.f(this.target);
            case 9:
                return ix2.g(this.target);
            case 10:
                return ix2.c(this.target);
            case 11:
                return ix2.a(this.target);
            case 12:
                return ix2.r(this.target);
            case 13:
                return ix2.b(this.target);
            case 14:
                return ix2.d(this.target);
            case 15:
                return ix2.t(this.target);
            case 16:
                return ix2.e(this.target);
            case 17:
                return ix2.u(this.target);
            case 18:
                return ix2.s(this.target);
            case 19:
                return ix2.v(this.target);
            case 20:
                return ix2.h(this.target);
            case 21:
                return ix2.i(this.target);
            default:
                return ix2.j(this.target);
        }
    }
}
