/*
 * Wraps a kw2 owner as a two-argument Kotlin function that forwards both arguments to one of three
 * kw2.a overloads. Case 0 takes an s9_2 and an hd2, case 1 an md2 and a q9_2, and any other value
 * a ci and an od2.
 */
package app.adapters;

import kotlin.jvm.functions.Function2;

import yads.ci;
import yads.hd2;
import yads.kw2;
import yads.md2;
import yads.od2;
import yads.q9_2;
import yads.s9_2;

public final class DispatchFunction2 implements Function2 {

    public final int caseIndex;
    public final kw2 owner;

    public DispatchFunction2(kw2 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = caseIndex;
        if (index == 0) {
            return kw2.a(this.owner, (s9_2) p1, (hd2) p2);
        }
        if (index == 1) {
            return kw2.a(this.owner, (md2) p1, (q9_2) p2);
        }
        return kw2.a(this.owner, (ci) p1, (od2) p2);
    }
}
