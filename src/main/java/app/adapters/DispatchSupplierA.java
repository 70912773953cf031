/*
 * Exposes one of twenty-two single-argument static methods of kw2 as a no-argument Kotlin
 * function, binding the kw2 owner at construction and picking the method by case number. The
 * numbers do not follow the order of the method names, so the mapping can only be read from the
 * switch. Reordering cases would silently make existing constructions run a different method.
 */
package app.adapters;

import kotlin.jvm.functions.Function0;

import yads.kw2;

public final class DispatchSupplierA implements Function0 {

    public final int caseIndex;
    public final kw2 owner;

    public DispatchSupplierA(kw2 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Case 21, and every value outside 0 to 20, reaches kw2.i.
        switch (caseIndex) {
            case 0:
                return kw2.j(owner);
            case 1:
                return kw2.k(owner);
            case 2:
                return kw2.l(owner);
            case 3:
                return kw2.m(owner);
            case 4:
                return kw2.o(owner);
            case 5:
                return kw2.d(owner);
            case 6:
                return kw2.p(owner);
            case 7:
                return kw2.v(owner);
            case 8:
                return kw2.b(owner);
            case 9:
                return kw2.e(owner);
            case 10:
                return kw2.q(owner);
            case 11:
                return kw2.n(owner);
            case 12:
                return kw2.g(owner);
            case 13:
                return kw2.a(owner);
            case 14:
                return kw2.s(owner);
            case 15:
                return kw2.c(owner);
            case 16:
                return kw2.t(owner);
            case 17:
                return kw2.u(owner);
            case 18:
                return kw2.r(owner);
            case 19:
                return kw2.f(owner);
            case 20:
                return kw2.h(owner);
            default:
                return kw2.i(owner);
        }
    }
}
