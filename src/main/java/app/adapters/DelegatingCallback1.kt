/*
 * Turns an integer selector and two captured objects into a one-argument function, so one class
 * can stand in for many different callbacks. Each call to invoke casts the captured values and the
 * incoming argument to the types the selected target expects, then returns that target's result.
 * If a selector is paired with captured values of the wrong type, the mismatch only shows up at
 * call time, as a failed cast.
 */
package app.adapters

import android.view.View

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ej
import com.inmobi.media.Hd
import com.inmobi.media.Jg
import com.inmobi.media.sm
import com.inmobi.media.ub
import com.monetization.ads.mediation.interstitial.c_2

import java.util.concurrent.CompletableFuture

import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt

import scheduling.ResumeTask

import yads.cz
import yads.j3_2
import yads.md2
import yads.np3
import yads.zf1
import yads.zy

/** Forwards the argument, together with the captured [sp] and [tp], to one of several functions chosen by [fp]. */
class DelegatingCallback1(
    @JvmField val fp: Int,
    @JvmField val sp: Any?,
    @JvmField val tp: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Selectors 0 through 8 each map to one call, and any other value, including a negative
        // one, falls through to the last branch.
        return when (fp) {
            0 -> zf1.a(sp as j3_2, tp as zf1, p1 as View)
            1 -> zy.a(sp as cz, tp as zy, p1 as Throwable)
            // Cases 2, 3 and 4 all call Hd.a, and the static type that tp is cast to decides which
            // overload runs.
            2 -> Hd.a(sp as Hd, tp as InMobiAdRequestStatus, p1 as InMobiNative)
            3 -> Hd.a(sp as Hd, tp as AdMetaInfo, p1 as InMobiNative)
            4 -> Hd.a(sp as Hd, tp as sm, p1 as InMobiNative)
            5 -> ub.a(sp as ub, tp as Jg, p1 as Ej)
            // Only the receiver is cast here; tp and p1 are passed on without a cast, so any value
            // is accepted.
            6 -> `SequencesKt___SequencesKt$minus$1`.a(sp as Ref.BooleanRef, tp, p1)
            7 -> HandlerContext.i(sp as HandlerContext, tp as ResumeTask, p1 as Throwable)
            // Cases 7 and 8 both expect the argument to be a Throwable.
            8 -> FutureKt.b(sp as CompletableFuture<*>, tp as Deferred<*>, p1 as Throwable)
            else -> c_2.a(sp as md2, tp as c_2, p1 as np3)
        }
    }
}
