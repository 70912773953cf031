/*
 * Starts one coroutine per entry of the inherited map p. Each key and value, together with the
 * supplied webView and scope, builds a yb1 task, or a zb1 task when a signal is given. The task is
 * wrapped by vt2 and launched on the inherited o, cast to a CoroutineScope.
 */
package ads.support

import D5.E_2
import dramerex.d33
import dramerex.pu0
import dramerex.vt2
import dramerex.yb1
import dramerex.zb1
import dramerex.z1_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoroutineEntryLauncher(
    scope: CoroutineScope,
    dataMap: Map<*, *>
) : B0.b_2(scope, dataMap), MeasureFlags {

    override suspend fun launchEachEntry(
        webView: pu0,
        scope: E_2
    ) {
        // The method returns as soon as every launch has been issued and does not wait for the
        // coroutines. An empty map launches nothing, and a key that is not a String throws
        // ClassCastException before its coroutine starts.
        for ((key, value) in p as Map<*, *>) {
            val task = yb1(key as String, value, null, webView, scope)
            (this.o as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = vt2(task, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override suspend fun launchEachEntryWithSignal(
        webView: d33,
        signal: z1_2,
        scope: E_2
    ) {
        for ((key, value) in p as Map<*, *>) {
            val task = zb1(key as String, value, null, webView, signal, scope)
            (this.o as CoroutineScope).launch(
                EmptyCoroutineContext,
                block = vt2(task, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
