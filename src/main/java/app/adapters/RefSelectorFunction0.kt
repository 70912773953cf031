package app.adapters

import kotlin.jvm.internal.Ref

import yads.cx2
import yads.wx2

/** Calls one of several functions on the captured reference, chosen by [fp]. */
class RefSelectorFunction0(
    @JvmField val fp: Int,
    @JvmField val sp: Ref.ObjectRef<*>
) : Function0<Any?> {
    /**
     * fp 0 calls cx2.a and 1 calls cx2.b. Every other value falls to wx2.a.
     */
    override fun invoke(): Any? {
        return when (fp) {
            0 -> cx2.a(sp)
            1 -> cx2.b(sp)
            else -> wx2.a(sp)
        }
    }
}
