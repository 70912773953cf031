/*
 * Runs the given suspend function on validatorOverlay within the caller's coroutine.
 */
package ads.support

import dramerex.tx0

interface SuspendInvoker : MessageHandler {
    val validatorOverlay: tx0

    suspend fun invokeWith(function: suspend (tx0) -> Unit) {
        function(validatorOverlay)
    }
}
