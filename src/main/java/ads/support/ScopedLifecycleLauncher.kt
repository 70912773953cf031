/*
 * Fans each activity lifecycle callback out to every map entry by launching one coroutine per
 * entry in the shared scope. Each callback uses its own block type, built from the entry's key and
 * value and wrapped in vt2: s0_2 for onCreate, u0_2 onStart, q0_2 onBackPressed, n0_2 onRestart,
 * o0_2 onDestroy, p0_2 onPause, r0_2 onResume and t0_2 onStop. Every key must be a String; a
 * non-string key throws ClassCastException and stops the loop before later entries are launched.
 */
package ads.support

import ads.base.ScopedMapCallbacks
import dramerex.s0_2
import dramerex.u0_2
import dramerex.q0_2
import dramerex.n0_2
import dramerex.o0_2
import dramerex.p0_2
import dramerex.r0_2
import dramerex.t0_2
import dramerex.vt2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.coroutines.EmptyCoroutineContext

class ScopedLifecycleLauncher(scope: CoroutineScope, map: Map<*, *>) : ScopedMapCallbacks(scope, map), AdActivityCallbacks {
    override fun onCreate() {
        // Entries are launched in the map's iteration order, and an empty map launches nothing.
        for (i in map) {
            val key = i.key as String
            val value = i.value
            val block = s0_2(key, value, null)
            // EmptyCoroutineContext adds nothing, so each coroutine takes the scope's own
            // dispatcher and job.
            val context = EmptyCoroutineContext
            // launch returns without waiting, so the callback finishes before the blocks run or
            // complete, and their completion order is not tied to map order.
            scope.launch(context = context, block = vt2(block, null))
        }
    }

    override fun onStart() {
        for (i in map) {
            val key = i.key as String
            val value = i.value
            val block = u0_2(key, value, null)
            val context = EmptyCoroutineContext
            scope.launch(context = context, block = vt2(block, null))
        }
    }

    override fun onBackPressed() {
        for (i in map) {
            val key = i.key as String
            val value = i.value
            val block = q0_2(key, value, null)
            val context = EmptyCoroutineContext
            scope.launch(context = context, block = vt2(block, null))
        }
    }

    override fun onRestart() {
        for (i in map) {
            val key = i.key as String
            val value = i.value
            val block = n0_2(key, value, null)
            val context = EmptyCoroutineContext
            scope.launch(context = context, block = vt2(block, null))
        }
    }

    /**
     * The onDestroy blocks are only launched, not awaited; if the scope is already cancelled, they
     * are cancelled before their bodies run.
     */
    override fun onDestroy() {
        for (i in map) {
            val key = i.key as String
            val value = i.value
            val block = o0_2(key, value, null)
            val context = EmptyCoroutineContext
            scope.launch(context = context, block = vt2(block, null))
        }
    }

    override fun onPause() {
        for (i in map) {
            val key = i.key as String
            val value = i.value
            val block = p0_2(key, value, null)
            val context = EmptyCoroutineContext
            scope.launch(context = context, block = vt2(block, null))
        }
    }

    override fun onResume() {
        for (i in map) {
            val key = i.key as String
            val value = i.value
            val block = r0_2(key, value, null)
            val context = EmptyCoroutineContext
            scope.launch(context = context, block = vt2(block, null))
        }
    }

    override fun onStop() {
        for (i in map) {
            val key = i.key as String
            val value = i.value
            val block = t0_2(key, value, null)
            val context = EmptyCoroutineContext
            scope.launch(context = context, block = vt2(block, null))
        }
    }
}
