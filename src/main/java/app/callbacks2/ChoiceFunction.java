/*
 * Holds an index and a payload and, on invoke, forwards them with the argument to cd1.a, h41.a or
 * jz0.a as mode selects. Payload and argument are first cast to the types that call takes.
 */
package app.callbacks2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import yads.cd1;
import yads.h41;
import yads.jz0;
import yads.pw1;

public final class ChoiceFunction implements Function1 {
    // Selects which call invoke forwards to.
    public final int mode;
    public final Object payload;
    public final int index;

    public ChoiceFunction(int index, int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.index = index;
    }

    /**
     * The two-argument form always uses mode 2, which reaches jz0.a through the default branch.
     */
    public ChoiceFunction(int index, Object payload) {
        this.mode = 2;
        this.index = index;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument is unboxed here, so a null or non-Boolean value throws.
                return cd1.a((ToggleTarget) this.payload, this.index, ((Boolean) obj).booleanValue());
            case 1:
                return h41.a((h41) this.payload, this.index, (pw1) obj);
            default:
                return jz0.a(this.index, this.payload, (List) obj);
        }
    }
}
