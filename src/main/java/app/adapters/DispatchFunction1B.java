/*
 * Wraps a kw2 owner as a Function1 that calls one of three kw2.a overloads chosen by case number:
 * 0 casts the argument to mo2, 1 to r9_2, and any other value to md2.
 */
package app.adapters;

import kotlin.jvm.functions.Function1;

import yads.kw2;
import yads.md2;
import yads.mo2;
import yads.r9_2;

public final class DispatchFunction1B implements Function1 {

    public final int caseIndex;
    public final kw2 owner;

    public DispatchFunction1B(kw2 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int index = caseIndex;
        if (index == 0) {
            return kw2.a(this.owner, (mo2) p1);
        }
        if (index == 1) {
            return kw2.a(this.owner, (r9_2) p1);
        }
        return kw2.a(this.owner, (md2) p1);
    }
}
