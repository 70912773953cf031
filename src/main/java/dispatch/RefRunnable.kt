/*
 * Runs one handler on a shared object box: kind 0 runs ka.a, kind 1 runs ka.b, and any other kind
 * runs wb1.a.
 */
package dispatch

import com.inmobi.media.ka

import kotlin.jvm.internal.Ref

import yads.wb1

class RefRunnable(
    @JvmField val kind: Int,
    @JvmField val ref: Ref.ObjectRef<Any?>,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> ka.a(ref)
            1 -> ka.b(ref)
            else -> wb1.a(ref)
        }
    }
}
