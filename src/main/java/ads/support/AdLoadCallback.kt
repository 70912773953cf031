/*
 * Declares a suspend ad fetch that may throw iu0, with defaults of no error message, disabled, a
 * setAdKey that does nothing and an unwrap that returns the object itself.
 */
package ads.support

import dramerex.iu0
import dramerex.tx0
import dramerex.yv0

interface AdLoadCallback {
    val adResponse: yv0
    val errorMessage: String?
        get() = null
    val isEnabled: Boolean
        get() = false

    @Throws(iu0::class)
    suspend fun fetchAd(webView: tx0, params: Map<*, *>): Any?
    fun setAdKey(adKey: String) {}

    fun unwrap(): AdLoadCallback = this
}
