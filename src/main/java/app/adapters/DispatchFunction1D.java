/*
 * Turns a single static call into a Function1 with no captured state. The case number alone
 * selects one of thirty static methods across several classes. The argument is passed straight
 * through, or first cast to String, Throwable, ba or n43. Sibling methods of one class sit on
 * consecutive numbers: bs1.d through bs1.j on 0 to 6, cn1.a to c on 10 to 12, dp1.a to d on 18 to
 * 21, and eb1.a to e from 25 upward.
 */
package app.adapters;

import kotlin.jvm.functions.Function1;

import yads.ba;
import yads.bs1;
import yads.c61;
import yads.c82;
import yads.ca1;
import yads.cn1;
import yads.cu1;
import yads.cw0;
import yads.cx2;
import yads.di1;
import yads.dp1;
import yads.dr1;
import yads.e53;
import yads.ea1;
import yads.eb1;
import yads.n43;

public final class DispatchFunction1D implements Function1 {

    /**
     * Read on every invoke; 29, and any value outside 0 to 28, goes to eb1.e.
     */
    public final int caseIndex;

    public DispatchFunction1D(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (caseIndex) {
            case 0:
                return bs1.d(p1);
            case 1:
                return bs1.e(p1);
            case 2:
                return bs1.f(p1);
            case 3:
                return bs1.g(p1);
            case 4:
                return bs1.h(p1);
            case 5:
                return bs1.i(p1);
            case 6:
                return bs1.j(p1);
            case 7:
                // This String cast, like those in cases 9, 22 and 24, lets null through but throws
                // ClassCastException for any other non-String value.
                return c61.a((String) p1);
            case 8:
                return c82.b((Throwable) p1);
            case 9:
                return ca1.a((String) p1);
            case 10:
                return cn1.a(p1);
            case 11:
                return cn1.b(p1);
            case 12:
                return cn1.c(p1);
            case 13:
                return cu1.a(p1);
            case 14:
                return cw0.a(p1);
            case 15:
                return cw0.b(p1);
            case 16:
                return cx2.a((ba) p1);
            case 17:
                return di1.a(p1);
            case 18:
                return dp1.a(p1);
            case 19:
                return dp1.b(p1);
            case 20:
                return dp1.c(p1);
            case 21:
                return dp1.d(p1);
            case 22:
                return dr1.a((String) p1);
            case 23:
                return e53.a((n43) p1);
            case 24:
                return ea1.a((String) p1);
            case 25:
                return eb1.a(p1);
            case 26:
                return eb1.b(p1);
            case 27:
                return eb1.c(p1);
            case 28:
                return eb1.d(p1);
            default:
                return eb1.e(p1);
        }
    }
}
