/*
 * Wraps an nw2 owner as a three-argument Kotlin function that calls one of two nw2.a overloads.
 * Case 0 casts the arguments to pp, s9_2 and mn3; any other case casts them to ar4, my3 and
 * Boolean.
 */
package app.adapters;

import kotlin.jvm.functions.Function3;

import yads.ar4;
import yads.mn3;
import yads.my3;
import yads.nw2;
import yads.pp;
import yads.s9_2;

public final class DispatchFunction3 implements Function3 {

    public final int caseIndex;
    public final nw2 owner;

    public DispatchFunction3(nw2 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        if (caseIndex == 0) {
            return nw2.a(
                    this.owner,
                    (pp) p1,
                    (s9_2) p2,
                    (mn3) p3
            );
        }
        // The third argument is unboxed, so a null there throws NullPointerException.
        return nw2.a(
                this.owner,
                (ar4) p1,
                (my3) p2,
                ((Boolean) p3).booleanValue()
        );
    }
}
