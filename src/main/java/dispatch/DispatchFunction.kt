/*
 * Calls one of many static handlers with one argument, picking the handler by an integer code
 * fixed at construction. Each instance pairs a receiver with that code. invoke casts the receiver
 * and the argument to the types the chosen handler expects and returns the handler's result.
 * Several codes take a Throwable argument, which fits use as a completion or cancellation handler.
 */
package dispatch

import com.google.android.gms.tasks.CancellationTokenSource
import com.inmobi.media.B6_2
import com.inmobi.media.Ej
import com.inmobi.media.Hg
import com.inmobi.media.Kb
import com.inmobi.media.Of
import com.inmobi.media.S5_2
import com.inmobi.media.U7
import com.inmobi.media.df
import com.inmobi.media.f3
import com.inmobi.media.hc
import com.inmobi.media.hg
import com.inmobi.media.ib
import com.inmobi.media.ic
import com.inmobi.media.r6_2
import com.inmobi.media.rm
import com.inmobi.media.t2_2
import com.inmobi.media.ub
import com.inmobi.media.uf
import com.inmobi.media.v6_2
import com.inmobi.media.w6_2
import com.inmobi.media.xd
import com.monetization.ads.mediation.appopenad.b_2

import concurrent.ListeningFuture

import java.util.concurrent.CompletableFuture

import kotlin.jvm.internal.TypeReference
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.reflect.KTypeProjection

import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.guava.ListenableFutureKt
import kotlinx.coroutines.tasks.TasksKt

import org.json.JSONObject

import yads.aa2
import yads.aw2
import yads.ax2
import yads.bw2
import yads.cb1
import yads.cd1
import yads.cx2
import yads.db2
import yads.fb1
import yads.je1
import yads.md2
import yads.mo2
import yads.np3
import yads.za0

class DispatchFunction(
    @JvmField val target: Any?,
    @JvmField val fn: Int,
) : Function1<Any?, Any?> {

    /**
     * Codes 0 to 28 each name a handler, and any other value, negatives included, falls through to
     * db2.a. If the receiver or argument has the wrong type for the code, a ClassCastException is
     * thrown when invoke is called, not at construction. Every target type is non-null, so a null
     * argument also fails its cast. For example, code 20 needs a CompletableFuture receiver and a
     * Throwable argument, so a String argument throws before the handler runs.
     */
    override fun invoke(arg: Any?): Any? = when (fn) {
        0 -> Ej.a(target as Ej, arg as Boolean)
        1 -> Kb.a(target as Kb, arg as f3)
        2 -> S5_2.a(target as S5_2, arg as Throwable)
        3 -> U7.a(target as Hg, arg as Ej)
        4 -> com.inmobi.media.a0_2.a(target as com.inmobi.media.a0_2, arg as com.inmobi.media.X_2)
        5 -> df.a(target as uf, arg as Short)
        6 -> hc.a(target as ic, arg as com.inmobi.media.X_2)
        7 -> hg.a(target as hg, arg as Throwable)
        8 -> ib.a(target as ib, arg as B6_2)
        9 -> r6_2.a(target as r6_2, arg as JSONObject)
        10 -> rm.a(target as rm, arg as f3)
        11 -> t2_2.a(target as t2_2, arg as B6_2)
        12 -> ub.a(target as ub, arg as Of)
        13 -> v6_2.a(target as v6_2, arg as String)
        14 -> w6_2.a(target as w6_2, arg as JSONObject)
        15 -> xd.a(target as IntArray, arg as f3)
        16 -> com.monetization.ads.mediation.appopenad.b_2.a(target as md2, arg as np3)
        // Codes 16 and 17 call handlers on the same owner class with different receiver types, so
        // the cast of target decides which overload runs.
        17 -> com.monetization.ads.mediation.appopenad.b_2.a(target as b_2, arg as np3)
        18 -> com.monetization.ads.mediation.interstitial.c_2.a(target as com.monetization.ads.mediation.interstitial.c_2, arg as np3)
        19 -> TypeReference.a(target as TypeReference, arg as KTypeProjection)
        // Codes 20 to 22 pass a Throwable to a future, a listenable future or a cancellation-token
        // source.
        20 -> FutureKt.a(target as CompletableFuture<*>, arg as Throwable)
        21 -> ListenableFutureKt.b(target as ListeningFuture, arg as Throwable)
        22 -> TasksKt.c(target as CancellationTokenSource, arg as Throwable)
        23 -> yads.aa2.a(target as aa2, arg as Throwable)
        24 -> ax2.a(target as ax2, arg as mo2)
        25 -> bw2.a(target as ClosedFloatingPointRange<*>, arg as aw2)
        26 -> cb1.a(target as fb1, arg as Long)
        27 -> cd1.a(target as je1, arg as Boolean)
        28 -> cx2.a(target as cx2, arg as za0)
        else -> db2.a(target as db2, arg as Int)
    }
}
