/*
 * Declares four entry points: two take a tx0 target with a URI or with text, and two take a name
 * with a callback or with a deferred. handleUri, handleText and handleDeferred take explicit
 * continuation objects, while handleHandler is a suspend function.
 */
package ads.support

import dramerex.tx0
import dramerex.vt2
import dramerex.vx0
import dramerex.zw0

import android.net.Uri

import kotlinx.coroutines.CompletableDeferred

interface MessageHandler {
    fun handleUri(target: tx0?, uri: Uri?, continuation: vx0?): Any?

    fun handleText(target: tx0?, message: String?, continuation: vt2?): Any?

    suspend fun handleHandler(name: String?, handler: AdLoadCallback?): Any?

    fun handleDeferred(name: String?, deferred: CompletableDeferred<*>?, continuation: zw0?): Any?
}
