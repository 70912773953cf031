/*
 * Binds a bx2 owner and exposes one of thirteen static bx2 methods, picked by case number, as a
 * no-argument Kotlin function that returns the method's result unchanged.
 */
package app.adapters;

import kotlin.jvm.functions.Function0;

import yads.bx2;

public final class DispatchSupplierE implements Function0 {

    public final int caseIndex;
    public final bx2 owner;

    public DispatchSupplierE(bx2 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Case 12, and any value outside 0 to 11, falls through to bx2.k, so an out-of-range index
        // is not rejected.
        switch (caseIndex) {
            case 0:
                return bx2.e(owner);
            case 1:
                return bx2.m(owner);
            case 2:
                return bx2.h(owner);
            case 3:
                return bx2.d(owner);
            case 4:
                return bx2.l(owner);
            case 5:
                return bx2.c(owner);
            case 6:
                return bx2.f(owner);
            case 7:
                return bx2.b(owner);
            case 8:
                return bx2.i(owner);
            case 9:
                return bx2.a(owner);
            case 10:
                return bx2.g(owner);
            case 11:
                return bx2.j(owner);
            default:
                return bx2.k(owner);
        }
    }
}
