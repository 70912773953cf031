/*
 * Turns an integer selector and one captured object into a one-argument function, so one class can
 * stand in for many different callbacks. On each call, invoke casts the captured receiver and the
 * argument to the pair the selector expects, then returns the target's result unchanged. A
 * selector paired with a receiver of the wrong type fails only when the function is called.
 */
package app.adapters

import android.graphics.Bitmap

import com.google.android.gms.tasks.CancellationTokenSource
import com.inmobi.media.B6_2
import com.inmobi.media.Ej
import com.inmobi.media.Hg
import com.inmobi.media.Kb
import com.inmobi.media.Of
import com.inmobi.media.S5_2
import com.inmobi.media.U7_2
import com.inmobi.media.X_2
import com.inmobi.media.a0_2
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

import futures.PendingFuture

import java.util.concurrent.CompletableFuture

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.guava.ListenableFutureKt
import kotlinx.coroutines.tasks.TasksKt

import org.json.JSONObject

import yads.e54
import yads.md2
import yads.np3
import yads.nr5
import yads.qv3
import yads.ri4
import yads.tv_2
import yads.ur5
import yads.v12
import yads.wm3
import yads.ww1
import yads.ww2
import yads.x34
import yads.x52
import yads.xk5
import yads.y11
import yads.yw4

/** Forwards the argument, together with the captured [sp], to one of several functions chosen by [fp]. */
class DelegatingFunction1(
    @JvmField val fp: Int,
    @JvmField val sp: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Selectors 0 through 28 each map to one call, and any other value falls through to the
        // last branch.
        return when (fp) {
            0 -> ur5.a(sp as ur5, p1 as nr5)
            1 -> v12.a(sp as v12, p1 as tv_2)
            2 -> wm3.a(sp as wm3, p1 as np3)
            3 -> ww1.a(sp as ww1, p1 as Map<*, *>)
            4 -> ww2.a(sp as ww2, p1 as ri4)
            5 -> x34.a(sp as x34, p1 as qv3)
            6 -> x52.a(sp as x52, p1 as nr5)
            7 -> xk5.a(sp as xk5, p1 as e54)
            // The receiver is cast to yw4 rather than to y11, so the cast itself picks which y11.a
            // overload is called.
            8 -> y11.a(sp as yw4, p1 as Bitmap)
            9 -> Ej.a(sp as Ej, p1 as Boolean)
            10 -> Kb.a(sp as Kb, p1 as f3)
            11 -> S5_2.a(sp as S5_2, p1 as Throwable)
            // As in case 8, the receiver type Hg differs from the class whose function is called.
            12 -> U7_2.a(sp as Hg, p1 as Ej)
            13 -> com.inmobi.media.a0_2.a(sp as a0_2, p1 as X_2)
            // The argument must arrive as a boxed Short; a boxed Int with the same value fails
            // this cast.
            14 -> df.a(sp as uf, p1 as Short)
            15 -> hc.a(sp as ic, p1 as X_2)
            16 -> hg.a(sp as hg, p1 as Throwable)
            17 -> ib.a(sp as ib, p1 as B6_2)
            18 -> r6_2.a(sp as r6_2, p1 as JSONObject)
            19 -> rm.a(sp as rm, p1 as f3)
            20 -> t2_2.a(sp as t2_2, p1 as B6_2)
            21 -> ub.a(sp as ub, p1 as Of)
            22 -> v6_2.a(sp as v6_2, p1 as String)
            23 -> w6_2.a(sp as w6_2, p1 as JSONObject)
            // The receiver here is a plain IntArray, not an object.
            24 -> xd.a(sp as IntArray, p1 as f3)
            25 -> TypeReference.a(sp as TypeReference, p1 as KTypeProjection)
            // Cases 26, 27 and 28 each pass a Throwable to a handler tied to the captured future,
            // pending future or cancellation source.
            26 -> FutureKt.a(sp as CompletableFuture<*>, p1 as Throwable)
            27 -> ListenableFutureKt.b(sp as PendingFuture, p1 as Throwable)
            28 -> TasksKt.c(sp as CancellationTokenSource, p1 as Throwable)
            else -> b_2.a(sp as md2, p1 as np3)
        }
    }
}
