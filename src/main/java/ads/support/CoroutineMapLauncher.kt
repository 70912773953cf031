/*
 * Fans a stored map of targets out into coroutines: each launch method walks the targets held by
 * ScopedDispatcher, builds a step object for the entry from its String key and value, wraps it
 * with vt2, and launches it in the stored scope. The methods differ only in the step class and the
 * extra argument it receives. Launches are fire-and-forget, so each method returns before its
 * coroutines run, and failures surface through the scope rather than to the caller.
 */
@file:Suppress("UNCHECKED_CAST")

package ads.support

import dramerex.d33
import dramerex.lc1
import dramerex.mc1
import dramerex.nc1
import dramerex.oc1
import dramerex.pc1
import dramerex.vt2

import ads.tasks2.AdRequestInfo

import dispatch.ScopedDispatcher

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches one coroutine in the held scope for every entry of the held map.
class CoroutineMapLauncher(
    scope: CoroutineScope,
    map: Map<*, *>
) : ScopedDispatcher(scope, map),
    EventDispatcher {

    override fun launchAll() {
        // A key that is not a String throws ClassCastException and stops the loop, leaving earlier
        // entries already launched. An empty map launches nothing.
        for ((id, value) in targets as Map<*, *>) {
            val block = pc1(id as String, value, null)
            (this.scope as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = vt2(block, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * Marked suspend but never suspends. It behaves like launchAll with nc1 steps.
     */
    override suspend fun launchPlain() {
        for ((id, value) in targets as Map<*, *>) {
            val block = nc1(id as String, value, null)
            (this.scope as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = vt2(block, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override suspend fun launchWithMap(map: Map<*, *>) {
        for ((id, value) in targets as Map<*, *>) {
            // The map argument goes to every step unchanged, and the loop still walks the held
            // targets, not this argument.
            val block = mc1(id as String, value, null, map)
            (this.scope as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = vt2(block, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override suspend fun launchWithSignal(signal: d33) {
        for ((id, value) in targets as Map<*, *>) {
            val block = lc1(id as String, value, null, signal)
            (this.scope as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = vt2(block, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override suspend fun launchWithRequest(request: AdRequestInfo) {
        for ((id, value) in targets as Map<*, *>) {
            val block = oc1(id as String, value, null, request)
            (this.scope as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = vt2(block, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
