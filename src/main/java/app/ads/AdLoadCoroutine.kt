/*
 * Runs one ad-loading step chosen by the variant number given at construction, with adLoader and
 * loadContext cast to the types that variant expects. Variants 0 and 2 to 4, and every other
 * number, wrap one ad format's load callback in bg1 or ce1, hand it to the loader's a method and
 * return Unit. Variant 1 reads the default WebView user agent for an ln3 target, completes
 * target.i, launches follow-up work on the CoroutineScope in loadContext and returns the user
 * agent. A variant that does not match the objects passed fails with ClassCastException at its
 * first cast.
 */
package app.ads

import dramerex.bg1
import dramerex.ce1
import dramerex.du0
import dramerex.dv0
import dramerex.fd2
import dramerex.fh1
import dramerex.gp2
import dramerex.iu0
import dramerex.ji3
import dramerex.kz2
import dramerex.ln3
import dramerex.lw0
import dramerex.mi3
import dramerex.ny2
import dramerex.rh1
import dramerex.rq2
import dramerex.s8_2
import dramerex.th3
import dramerex.tu2
import dramerex.ug
import dramerex.ur2
import dramerex.vr2
import dramerex.vt2
import dramerex.vx2
import dramerex.wo2
import dramerex.wv0

import android.webkit.WebSettings

import common.PassThroughException

import com.poingstudios.godot.admob.ads.`PoingGodotAdMobAppOpenAd$load$1$1`
import com.poingstudios.godot.admob.ads.`PoingGodotAdMobInterstitialAd$load$1$1`
import com.poingstudios.godot.admob.ads.`PoingGodotAdMobRewardedAd$load$1$1`
import com.poingstudios.godot.admob.ads.`PoingGodotAdMobRewardedInterstitialAd$load$1$1`
import com.poingstudios.godot.admob.ads.adformats.`NativeOverlayAd$load$1$1`

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch

import kotlin.coroutines.EmptyCoroutineContext

class AdLoadCoroutine(
    private val adLoader: Any?, private val loadContext: Any, private val variant: Int
) {
    /**
     * Any variant outside 0 to 4 takes the last branch, so 7 and -1 both load through vr2 with the
     * rewarded callback.
     */
    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val callback = bg1(loadContext as `NativeOverlayAd$load$1$1`)
                (adLoader as wo2).a(callback)
                Unit
            }

            1 -> {
                val target = adLoader as ln3
                // Reads the WebView user agent inside a trace; the completion signal fires whatever the outcome.
                val defaultUserAgent = try {
                    val rootTraceCreator = target.f
                    val traceName = wv0.CUI_NAME_WEBVIEW_USER_AGENT
                    val options = mi3(ur2(), fh1(), tu2(), s8_2())
                    // When ji3.b().a is null the trace comes from kz2.a with target.f and the
                    // options; otherwise ji3.a supplies it.
                    val trace: th3 = if (ji3.b().a == null) {
                        kz2.a(rootTraceCreator, traceName, emptyList(), options)
                    } else {
                        ji3.a(traceName, emptyList(), true)
                    }
                    // use closes the trace whether the block returns or throws, after the catch
                    // below has reported the error to it.
                    trace.use {
                        try {
                            WebSettings.getDefaultUserAgent(target.a)
                        } catch (e: Throwable) {
                            trace.b(e)
                            if (e is PassThroughException) {
                                throw e
                            }
                            if (e !is TimeoutCancellationException && e !is CancellationException) {
                                trace.a(e)
                            }
                            // Timeouts must be tested before plain cancellation, since
                            // TimeoutCancellationException is a CancellationException and would
                            // otherwise be wrapped in du0.
                            if (e is TimeoutCancellationException) {
                                throw lw0(e)
                            }
                            if (e is CancellationException) {
                                throw du0(e)
                            }
                            if (e is dv0) {
                                throw e
                            }
                            // Only PassThroughException and dv0 leave this block unwrapped; any
                            // other error becomes iu0.
                            throw iu0(e)
                        }
                    }
                } finally {
                    target.i.complete()
                }
                val scope = loadContext as CoroutineScope
                // launch does not suspend, so the user agent is returned without waiting for the
                // fd2 work.
                val userAgentTask = fd2(target, defaultUserAgent, null)
                val context = EmptyCoroutineContext
                @Suppress("UNCHECKED_CAST")
                scope.launch(context, block = vt2(userAgentTask, null) as suspend CoroutineScope.() -> Unit)
                defaultUserAgent
            }

            2 -> {
                // Variant 2 and the fallback branch share the vr2 loader type and differ only in
                // callback type and the second ce1 argument.
                val callback = ce1(loadContext as `PoingGodotAdMobRewardedInterstitialAd$load$1$1`, ny2.a)
                (adLoader as vr2).a(callback)
                Unit
            }

            3 -> {
                val callback = ce1(loadContext as `PoingGodotAdMobInterstitialAd$load$1$1`, rh1.a)
                (adLoader as rq2).a(callback)
                Unit
            }

            4 -> {
                val callback = ce1(loadContext as `PoingGodotAdMobAppOpenAd$load$1$1`, ug.a)
                (adLoader as gp2).a(callback)
                Unit
            }

            else -> {
                val callback = ce1(loadContext as `PoingGodotAdMobRewardedAd$load$1$1`, vx2.a)
                (adLoader as vr2).a(callback)
                Unit
            }
        }
    }
}
