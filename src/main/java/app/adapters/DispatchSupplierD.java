/*
 * Exposes one of eighteen static vu0 methods as a no-argument Kotlin function, binding a vu0 owner
 * and selecting the method by case number. None of these methods is among those DispatchSupplierB
 * calls. The number-to-method mapping is fixed only by this switch.
 */
package app.adapters;

import kotlin.jvm.functions.Function0;

import yads.vu0;

public final class DispatchSupplierD implements Function0 {

    public final int caseIndex;
    public final vu0 owner;

    public DispatchSupplierD(vu0 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Case 17, and any number outside 0 to 16, reaches vu0.O.
        switch (caseIndex) {
            case 0:
                return vu0.m(owner);
            case 1:
                return vu0.v(owner);
            case 2:
                return vu0.D(owner);
            case 3:
                return vu0.X(owner);
            case 4:
                return vu0.A(owner);
            case 5:
                return vu0.t(owner);
            case 6:
                return vu0.y(owner);
            case 7:
                return vu0.C(owner);
            case 8:
                return vu0.g(owner);
            case 9:
                return vu0.N(owner);
            case 10:
                return vu0.c(owner);
            case 11:
                return vu0.T(owner);
            case 12:
                return vu0.R(owner);
            case 13:
                return vu0.I(owner);
            case 14:
                return vu0.b(owner);
            case 15:
                return vu0.L(owner);
            case 16:
                return vu0.d(owner);
            default:
                return vu0.O(owner);
        }
    }
}
