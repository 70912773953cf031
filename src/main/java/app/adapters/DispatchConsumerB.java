/*
 * Implements ob3 by calling one of two rn0.a overloads with the stored cf, long and int plus the
 * incoming ef. The constructor used fixes the case: the (cf, long, int) form sets case 0 and the
 * (cf, int, long) form sets case 1. Each case passes the two numbers in the same order its
 * constructor took them, which is what tells the overloads apart.
 */
package app.adapters;

import yads.cf;
import yads.ef;
import yads.ob3;
import yads.rn0;

public final class DispatchConsumerB implements ob3 {

    public final int caseIndex;
    public final cf target;
    public final long second;
    public final int first;

    public DispatchConsumerB(cf target, long second, int first) {
        this.caseIndex = 0;
        this.target = target;
        this.second = second;
        this.first = first;
    }

    public DispatchConsumerB(cf target, int first, long second) {
        this.caseIndex = 1;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object p1) {
        int index = caseIndex;
        if (index == 0) {
            rn0.a(this.target, this.second, this.first, (ef) p1);
            return;
        }
        rn0.a(this.target, this.first, this.second, (ef) p1);
    }
}
