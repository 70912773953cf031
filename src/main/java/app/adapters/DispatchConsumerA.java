/*
 * Implements ob3 by casting the incoming value to ef and handing it, with the stored cf and xi3,
 * to rn0.a when the case is 0 and to rn0.b otherwise.
 */
package app.adapters;

import yads.cf;
import yads.ef;
import yads.ob3;
import yads.rn0;
import yads.xi3;

public final class DispatchConsumerA implements ob3 {

    public final int caseIndex;
    public final cf target;
    public final xi3 first;

    public DispatchConsumerA(cf target, xi3 first, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.first = first;
    }

    /**
     * A value that is not an ef throws ClassCastException before either rn0 method runs.
     */
    @Override
    public final void invoke(Object p1) {
        int index = caseIndex;
        if (index == 0) {
            rn0.a(this.target, this.first, (ef) p1);
            return;
        }
        rn0.b(this.target, this.first, (ef) p1);
    }
}
