package app.callbacks2

import kotlin.jvm.internal.Ref

import yads.zf1

/**
 * No-argument callback that forwards [flag] and [owner] to one of two static
 * handlers, selected by [kind].
 */
class BooleanRefCallback(
    @JvmField val flag: Ref.BooleanRef?,
    @JvmField val owner: yads.j3_2?,
    @JvmField val kind: Int
) : Function0<Any?> {
    /**
     * Kind 0 calls zf1.a. Every other kind, negatives included, calls zf1.b.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> zf1.a(this.flag, this.owner)
        else -> zf1.b(this.flag, this.owner)
    }
}
