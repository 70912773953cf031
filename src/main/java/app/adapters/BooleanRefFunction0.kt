package app.adapters

import kotlin.jvm.internal.Ref

import yads.j3_2
import yads.zf1

/** Calls one of two functions on [sp] and [tp], chosen by [fp]. */
class BooleanRefFunction0(
    @JvmField val sp: Ref.BooleanRef,
    @JvmField val tp: j3_2,
    @JvmField val fp: Int
) : Function0<Any?> {
    /**
     * fp 0 calls zf1.a. Every other value calls zf1.b with the same arguments.
     */
    override fun invoke(): Any? {
        return when (fp) {
            0 -> zf1.a(sp, tp)
            else -> zf1.b(sp, tp)
        }
    }
}
