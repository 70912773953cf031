/*
 * Wraps an nw2 owner as a Function1 that passes the argument to one of four nw2.a overloads. The
 * case number decides the cast and therefore the overload: pp for 0, pf1 for 1, r9_2 for 2, and
 * mo2 for anything else.
 */
package app.adapters;

import kotlin.jvm.functions.Function1;

import yads.mo2;
import yads.nw2;
import yads.pf1;
import yads.pp;
import yads.r9_2;

public final class DispatchFunction1C implements Function1 {

    public final int caseIndex;
    public final nw2 owner;

    public DispatchFunction1C(nw2 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int index = caseIndex;
        if (index == 0) {
            return nw2.a(this.owner, (pp) p1);
        }
        if (index == 1) {
            return nw2.a(this.owner, (pf1) p1);
        }
        if (index == 2) {
            return nw2.a(this.owner, (r9_2) p1);
        }
        return nw2.a(this.owner, (mo2) p1);
    }
}
