/*
 * A no-argument function that returns n86.b, n86.c or n86.a of the stored target for mode 0, mode
 * 1 or any other value. The value is computed only when invoke is called.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

import yads.n86;

public final class ValueSupplier implements Function0 {
    // Selects which n86 accessor invoke forwards to.
    public final int mode;
    public final n86 target;

    public ValueSupplier(n86 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return n86.b(this.target);
            case 1:
                return n86.c(this.target);
            default:
                return n86.a(this.target);
        }
    }
}
