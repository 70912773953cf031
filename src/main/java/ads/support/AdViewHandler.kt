/*
 * Extends AdComponent with ad view operations: loading and refreshing from an mq3 request,
 * handling an ht0 error, and rendering or attaching views, the last two taking explicit
 * continuations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.support

import dramerex.ht0
import dramerex.mq3
import dramerex.xr0

import android.view.View

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

interface AdViewHandler : AdComponent {
    fun loadAd(request: mq3): Any?
    fun refreshAd(request: mq3): Any?
    fun handleError(error: ht0): Any?
    fun renderAd(webView: View, content: xr0, continuation: SuspendLambda): Any?
    fun attachView(adView: View, continuation: Continuation<*>): Any?
}
