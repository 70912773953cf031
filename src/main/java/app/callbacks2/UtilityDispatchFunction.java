/*
 * Holds no state besides mode and forwards each argument through one of 30 branches to static
 * helpers, returning what the helper returns. Modes 0 to 28 have their own case, and any other
 * value goes to qa1.c. Several cases first cast the argument to String, pn1, re2, g50 or DataItem,
 * so an argument of the wrong type throws ClassCastException before the helper runs.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;

import yads.g50;
import yads.hm4;
import yads.n83;
import yads.nb1;
import yads.nc1;
import yads.nr1;
import yads.ol1;
import yads.oq1;
import yads.ot1;
import yads.ov0;
import yads.p01;
import yads.pe2;
import yads.ph1;
import yads.pn1;
import yads.po1;
import yads.pw1;
import yads.py0;
import yads.q50;
import yads.q5_2;
import yads.q83;
import yads.qa1;
import yads.re2;

import ads.support.HashUtil;
import data.DataItem;

public final class UtilityDispatchFunction implements Function1 {
    // Selects which static call invoke forwards to.
    public final int mode;

    public UtilityDispatchFunction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases are matched by number only, so renumbering a case changes which helper every
        // existing instance built with that number reaches.
        switch (this.mode) {
            case 0:
                return n83.b(obj);
            case 1:
                return nb1.a(obj);
            case 2:
                return nb1.b(obj);
            case 3:
                return nb1.c(obj);
            case 4:
                return nc1.a(obj);
            case 5:
                return nc1.b(obj);
            case 6:
                return nc1.c(obj);
            case 7:
                return nc1.d(obj);
            case 8:
                return nr1.a((String) obj);
            case 9:
                return ol1.a(obj);
            case 10:
                return oq1.a((pn1) obj);
            case 11:
                return ot1.a((String) obj);
            case 12:
                return ov0.a((String) obj);
            case 13:
                return p01.a((String) obj);
            case 14:
                return pe2.a((re2) obj);
            case 15:
                return ph1.a(obj);
            case 16:
                return ph1.b(obj);
            case 17:
                return po1.a(obj);
            case 18:
                return po1.b(obj);
            case 19:
                return po1.c(obj);
            case 20:
                return pw1.a((String) obj);
            case 21:
                return py0.a(obj);
            case 22:
                // This case passes the argument only to HashUtil.check and ignores its return
                // value. The result comes from q5_2.a called with a null hm4, so the argument
                // never reaches q5_2.
                HashUtil.check(obj);
                return q5_2.a((hm4) null);
            case 23:
                return q50.a((g50) obj);
            case 24:
                return q83.a((DataItem) obj);
            case 25:
                return qa1.a(obj);
            case 26:
                return qa1.e(obj);
            case 27:
                return qa1.g(obj);
            case 28:
                return qa1.b(obj);
            default:
                return qa1.c(obj);
        }
    }
}
