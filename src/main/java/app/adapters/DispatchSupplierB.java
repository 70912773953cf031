/*
 * Exposes one of thirty static vu0 methods as a no-argument Kotlin function, with the vu0 owner
 * fixed at construction and the method picked by case number. The number-to-method mapping follows
 * no pattern, so it can only be read off the switch. Inserting or renumbering a case changes which
 * method runs for every existing construction that uses that number. DispatchSupplierD calls other
 * methods of the same class under its own numbering, so the same number means different methods in
 * the two classes.
 */
package app.adapters;

import kotlin.jvm.functions.Function0;

import yads.vu0;

public final class DispatchSupplierB implements Function0 {

    public final int caseIndex;
    public final vu0 owner;

    public DispatchSupplierB(vu0 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Case 29, and any value outside 0 to 28, reaches vu0.p.
        switch (caseIndex) {
            case 0:
                return vu0.Y(owner);
            case 1:
                return vu0.M(owner);
            case 2:
                return vu0.W(owner);
            case 3:
                return vu0.x(owner);
            case 4:
                return vu0.J(owner);
            case 5:
                return vu0.U(owner);
            case 6:
                return vu0.S(owner);
            case 7:
                return vu0.a(owner);
            case 8:
                return vu0.e0(owner);
            case 9:
                return vu0.f0(owner);
            case 10:
                return vu0.K(owner);
            case 11:
                return vu0.c0(owner);
            case 12:
                return vu0.Q(owner);
            case 13:
                return vu0.V(owner);
            case 14:
                return vu0.b0(owner);
            case 15:
                return vu0.a0(owner);
            case 16:
                return vu0.Z(owner);
            case 17:
                return vu0.G(owner);
            case 18:
                return vu0.e(owner);
            case 19:
                return vu0.l(owner);
            case 20:
                return vu0.u(owner);
            case 21:
                return vu0.d0(owner);
            case 22:
                return vu0.f(owner);
            case 23:
                return vu0.F(owner);
            case 24:
                return vu0.i(owner);
            case 25:
                return vu0.z(owner);
            case 26:
                return vu0.s(owner);
            case 27:
                return vu0.o(owner);
            case 28:
                return vu0.H(owner);
            default:
                return vu0.p(owner);
        }
    }
}
