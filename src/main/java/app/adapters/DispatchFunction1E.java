/*
 * Wraps an nx2 owner as a Function1 that casts the argument to r9_2 for case 0, or to mo2 for any
 * other case, and passes it to the matching nx2.a overload.
 */
package app.adapters;

import kotlin.jvm.functions.Function1;

import yads.mo2;
import yads.nx2;
import yads.r9_2;

public final class DispatchFunction1E implements Function1 {

    public final int caseIndex;
    public final nx2 owner;

    public DispatchFunction1E(nx2 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        if (caseIndex == 0) {
            return nx2.a(this.owner, (r9_2) p1);
        }
        return nx2.a(this.owner, (mo2) p1);
    }
}
