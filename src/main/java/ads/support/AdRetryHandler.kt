/*
 * Declares a retry contract: a retryable flag and a fetch that takes a retry limit, a reason and
 * an explicit continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.support

import kotlin.coroutines.jvm.internal.ContinuationImpl

interface AdRetryHandler {
    val isRetryable: Boolean
    fun fetchWithRetry(maxRetries: Int, reason: String, continuation: ContinuationImpl): Any?
}
