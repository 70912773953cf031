/*
 * Exposes one of twenty-four static nx2 methods as a no-argument Kotlin function bound to one nx2
 * owner, with the case number picking the method. The numbers map to methods in no alphabetical
 * order, so the switch is the only record of which method a number runs. Changing it redirects
 * every existing construction that uses that number.
 */
package app.adapters;

import kotlin.jvm.functions.Function0;

import yads.nx2;

public final class DispatchSupplierC implements Function0 {

    public final int caseIndex;
    public final nx2 owner;

    public DispatchSupplierC(nx2 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Case 23, and every value outside 0 to 22, reaches nx2.p, so an out-of-range index is not
        // rejected.
        switch (caseIndex) {
            case 0:
                return nx2.h(owner);
            case 1:
                return nx2.r(owner);
            case 2:
                return nx2.g(owner);
            case 3:
                return nx2.a(owner);
            case 4:
                return nx2.f(owner);
            case 5:
                return nx2.e(owner);
            case 6:
                return nx2.x(owner);
            case 7:
                return nx2.b(owner);
            case 8:
                return nx2.u(owner);
            case 9:
                return nx2.j(owner);
            case 10:
                return nx2.s(owner);
            case 11:
                return nx2.q(owner);
            case 12:
                return nx2.c(owner);
            case 13:
                return nx2.v(owner);
            case 14:
                return nx2.d(owner);
            case 15:
                return nx2.w(owner);
            case 16:
                return nx2.t(owner);
            case 17:
                return nx2.i(owner);
            case 18:
                return nx2.k(owner);
            case 19:
                return nx2.l(owner);
            case 20:
                return nx2.m(owner);
            case 21:
                return nx2.n(owner);
            case 22:
                return nx2.o(owner);
            default:
                return nx2.p(owner);
        }
    }
}
