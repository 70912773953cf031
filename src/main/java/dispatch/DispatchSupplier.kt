/*
 * Supplies a value by passing a stored long and two stored objects to a handler: kind 0 picks
 * r_2.a, and any other kind picks vg5.a.
 */
package dispatch

import android.content.Context

import com.inmobi.media.Y9
import com.inmobi.media.r_2

import kotlin.jvm.internal.Ref

import yads.vg5

class DispatchSupplier(
    @JvmField val kind: Int,
    @JvmField val value: Long,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> r_2.a(first as Y9, second as Context, value)
        else -> vg5.a(first as Ref.LongRef, second as vg5, value)
    }
}
