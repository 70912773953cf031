/*
 * Calls one of many static handlers with three values: the two stored as first and second at
 * construction, and the one passed to invoke. An integer kind, also fixed at construction, picks
 * the handler. invoke casts all three values to that handler's types and returns its result.
 * Several kinds take a Throwable argument, which fits use as a completion handler.
 */
package dispatch

import android.content.Context
import android.text.Editable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ej
import com.inmobi.media.Hd
import com.inmobi.media.Jg
import com.inmobi.media.sm
import com.inmobi.media.ub
import com.unity3d.services.ads.operation.show.b_2

import java.util.concurrent.CompletableFuture

import kotlin.collections.ArrayDeque
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt

import yads.ad1
import yads.af5
import yads.b3_2
import yads.bc1
import yads.cx2
import yads.dc1
import yads.dv0
import yads.f26
import yads.hf1
import yads.it2
import yads.j84
import yads.jv0
import yads.jz0
import yads.k84
import yads.kr3
import yads.kz0
import yads.md2
import yads.mm1
import yads.mz
import yads.n53
import yads.np2
import yads.np3
import yads.nr5
import yads.om1
import yads.p03
import yads.p21
import yads.pb1
import yads.pn5
import yads.pr5
import yads.pt3
import yads.pz
import yads.qk1
import yads.qn5
import yads.qq1
import yads.qt3
import yads.rs
import yads.rz
import yads.sq4
import yads.uv
import yads.ux2
import yads.vz
import yads.w21
import yads.w52
import yads.wq1
import yads.wr5
import yads.yb3
import yads.ze5

/**
 * kind, first and second are exposed as public JVM fields, and nothing in the class changes them
 * after construction.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Kinds 0 to 28 each name a handler, and every other kind falls through to rz.a. A stored
     * value or argument of the wrong type for the kind throws ClassCastException at invoke time. A
     * null value cast to a non-null type throws as well.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1 and 2 share the Hd receiver and the InMobiNative argument. Only the cast
            // of second, to InMobiAdRequestStatus, AdMetaInfo or sm, decides which overload runs.
            0 -> Hd.a(first as Hd, second as InMobiAdRequestStatus, arg as InMobiNative)
            1 -> Hd.a(first as Hd, second as AdMetaInfo, arg as InMobiNative)
            2 -> Hd.a(first as Hd, second as sm, arg as InMobiNative)
            3 -> ub.a(first as ub, second as Jg, arg as Ej)
            4 -> com.monetization.ads.mediation.interstitial.c_2.a(first as md2, second as com.monetization.ads.mediation.interstitial.c_2, arg as np3)
            // second and arg are passed without a cast here, so any value, including null, reaches
            // this handler.
            5 -> `SequencesKt___SequencesKt$minus$1`.a(first as Ref.BooleanRef, second, arg)
            6 -> HandlerContext.k(first as HandlerContext, second as b_2, arg as Throwable)
            7 -> FutureKt.b(first as CompletableFuture<*>, second as Deferred<*>, arg as Throwable)
            8 -> ad1.a(first as ad1, second as Function1<*, *>, arg as Editable)
            9 -> af5.a(first as af5, second as ze5, arg as Throwable)
            10 -> b3_2.a(first as b3_2, second as Context, arg as String)
            11 -> cx2.a(first as cx2, second as Ref.ObjectRef<*>, arg as p03)
            12 -> dv0.a(first as ArrayDeque<*>, second as w52, arg as jv0)
            // Kinds 5, 11, 13 and 25 carry Ref boxes. These are mutable holders, so the handler
            // can change a value that the creating code also holds.
            13 -> f26.a(first as Ref.IntRef, second as Function2<*, *, *>, arg as RecyclerView)
            14 -> hf1.a(first as hf1, second as p21, arg as String)
            // first is unboxed from Int, so a null first throws before the handler runs. second is
            // passed through without a cast.
            15 -> jz0.a(first as Int, second, arg as List<*>)
            16 -> k84.a(first as k84, second as j84, arg as np2)
            17 -> kr3.a(first as kr3, second as Map<*, *>, arg as sq4)
            18 -> kz0.a(first as dv0, second as Function1<*, *>, arg as nr5)
            19 -> mz.a(first as pz, second as mz, arg as Throwable)
            20 -> n53.b(first as ux2, second as Context, arg as n53)
            21 -> om1.a(first as w52, second as String, arg as mm1)
            22 -> pb1.a(first as pb1, second as dc1, arg as bc1)
            23 -> pr5.a(first as pr5, second as wr5, arg as String)
            24 -> qk1.a(first as Function1<*, *>, second as yb3, arg as it2)
            25 -> qn5.a(first as Ref.ObjectRef<*>, second as pn5, arg as nr5)
            26 -> qq1.a(first as qq1, second as wq1, arg as Long)
            27 -> qt3.a(first as qt3, second as pt3, arg as np2)
            28 -> rs.b(first as w21, second as uv, arg as View)
            else -> rz.a(first as vz, second as rz, arg as Throwable)
        }
    }
}
