/*
 * Binds a kx2 owner and exposes one of thirty static kx2 methods as a no-argument Kotlin function,
 * with the case number choosing the method. The numbering has no relation to the method names, so
 * the switch is the only record of the mapping. Because the index is a plain int, renumbering or
 * inserting a case changes what existing constructions run without any compile error.
 */
package app.adapters;

import kotlin.jvm.functions.Function0;

import yads.kx2;

public final class DispatchSupplierF implements Function0 {

    /**
     * Meant to be 0 to 29, but nothing checks the value.
     */
    public final int caseIndex;
    public final kx2 owner;

    public DispatchSupplierF(kx2 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Case 29, and every number outside 0 to 28, reaches kx2.l.
        switch (caseIndex) {
            case 0:
                return kx2.e(owner);
            case 1:
                return kx2.q(owner);
            case 2:
                return kx2.g(owner);
            case 3:
                return kx2.k(owner);
            case 4:
                return kx2.a(owner);
            case 5:
                return kx2.f(owner);
            case 6:
                return kx2.d(owner);
            case 7:
                return kx2.E(owner);
            case 8:
                return kx2.h(owner);
            case 9:
                return kx2.o(owner);
            case 10:
                return kx2.s(owner);
            case 11:
                return kx2.B(owner);
            case 12:
                return kx2.r(owner);
            case 13:
                return kx2.b(owner);
            case 14:
                return kx2.C(owner);
            case 15:
                return kx2.D(owner);
            case 16:
                return kx2.t(owner);
            case 17:
                return kx2.v(owner);
            case 18:
                return kx2.x(owner);
            case 19:
                return kx2.F(owner);
            case 20:
                return kx2.i(owner);
            case 21:
                return kx2.G(owner);
            case 22:
                return kx2.j(owner);
            case 23:
                return kx2.A(owner);
            case 24:
                return kx2.w(owner);
            case 25:
                return kx2.y(owner);
            case 26:
                return kx2.z(owner);
            case 27:
                return kx2.u(owner);
            case 28:
                return kx2.H(owner);
            default:
                return kx2.l(owner);
        }
    }
}
