package app.adapters

import kotlin.jvm.internal.Ref

import yads.cx2

/** Calls one of several functions on [sp] and [tp], chosen by [fp]. */
class ContextRefFunction0(
    @JvmField val sp: cx2,
    @JvmField val tp: Ref.ObjectRef<*>,
    @JvmField val fp: Int
) : Function0<Any?> {
    /**
     * Any fp outside 0 to 4 selects cx2.d. The indices do not follow the letter order of the cx2
     * functions.
     */
    override fun invoke(): Any? {
        return when (fp) {
            0 -> cx2.e(sp, tp)
            1 -> cx2.f(sp, tp)
            2 -> cx2.a(sp, tp)
            3 -> cx2.c(sp, tp)
            4 -> cx2.b(sp, tp)
            else -> cx2.d(sp, tp)
        }
    }
}
