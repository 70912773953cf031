/*
 * Routes a one-argument call to one of sixteen static handler calls chosen by kind, passing four
 * captured slots and the argument. The slots are set once at construction and only read in invoke.
 * There, each branch casts them, in its handler's parameter order, to that handler's types. The
 * secondary constructors only reorder their arguments into the slots. One of them fixes kind 15,
 * which has no explicit branch and so reaches the fallback.
 */
package app.callbacks2

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import org.json.JSONArray

import yads.ap1
import yads.c01
import yads.cb1
import yads.cd1
import yads.cm1
import yads.dc1
import yads.dn1
import yads.dv0
import yads.fb1
import yads.g81
import yads.gc1
import yads.gp1
import yads.ha1
import yads.hc1
import yads.jb1
import yads.je1
import yads.jj1
import yads.jz0
import yads.ka1
import yads.kq4
import yads.lq1
import yads.nm1
import yads.nr5
import yads.p21
import yads.pb1
import yads.pm1
import yads.qi1
import yads.qq1
import yads.ri1
import yads.rq1
import yads.s52
import yads.s9
import yads.tm1
import yads.ue5
import yads.uv
import yads.uz0
import yads.w52
import yads.wm1
import yads.wq1
import yads.xc1
import yads.xd2
import yads.ym1
import yads.zv0

/**
 * Single-argument callback that forwards the captured values and the argument
 * to one of several static handlers, selected by [kind].
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Function1<Any?, Any?> {
    /**
     * Takes first, third, second, fourth in that order and stores each by name, so the View passed
     * third lands in the second slot. The kind is supplied by the caller.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: View?,
        fourth: Any?,
        kind: Int
    ) : this(kind, first, second, third, fourth)

    /**
     * Fixes kind 15, which no branch names, so invoke always reaches the ym1.a fallback. Parameter
     * order matches that call, with fourth before third.
     */
    constructor(
        receiver: ym1?,
        second: dn1?,
        fourth: wm1?,
        third: w52?
    ) : this(15, receiver, second, third, fourth)

    /**
     * Casts are checked only when their branch runs, so a slot of another type throws there.
     * Branches 9 and 10 cast the argument to a non-null Int and a non-null Boolean, so a null
     * argument throws in those branches too.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> ap1.a(
            this.first as ap1?,
            this.second as dv0?,
            this.third as w52?,
            this.fourth as gp1?,
            value as zv0?,
        )
        // Branches 1, 6 and 13 pass one slot through uncast as Any?, so this layer places no type
        // demand on that slot.
        1 -> c01.a(
            this.first as c01?,
            this.second as dv0?,
            this.third as ArrayList<*>?,
            this.fourth,
            value as nr5?,
        )
        // Branches 2 and 3 both call cb1.a. The cb1 versus fb1 type of the first slot, together
        // with the other casts, picks the overload.
        2 -> cb1.a(
            this.first as cb1?,
            this.second as View?,
            this.third as w52?,
            this.fourth as p21?,
            value,
        )
        3 -> cb1.a(
            this.first as fb1?,
            this.second as s52?,
            this.third as w52?,
            this.fourth as s52?,
            value,
        )
        4 -> cd1.a(
            this.first as xc1?,
            this.third as w52?,
            this.second as je1?,
            this.fourth as cd1?,
            value,
        )
        5 -> hc1.a(
            this.first as hc1?,
            this.second as ri1?,
            this.third as w52?,
            this.fourth as gc1?,
            value,
        )
        // The first slot is cast to Int?, so here it must hold a boxed Int or null.
        6 -> jz0.a(
            this.first as Int?,
            this.second as dv0?,
            this.third as String?,
            this.fourth,
            value as JSONArray?,
        )
        7 -> ka1.a(
            this.first as ka1?,
            this.second as cm1?,
            this.third as uv?,
            this.fourth as ha1?,
            value,
        )
        8 -> pb1.a(
            this.first as pb1?,
            this.second as dc1?,
            this.third as uv?,
            this.fourth as jb1?,
            value,
        )
        // Requires the argument to be a non-null Int, while the ArrayList is read from the second
        // slot.
        9 -> pm1.a(
            this.first as tm1?,
            this.second as ArrayList<*>?,
            this.third as nm1?,
            this.fourth as uv?,
            value as Int,
        )
        10 -> qi1.a(
            this.first as jj1?,
            this.second as Ref.ObjectRef<*>?,
            this.third as qi1?,
            this.fourth as RecyclerView?,
            value as Boolean,
        )
        11 -> qq1.a(
            this.first as qq1?,
            this.second as wq1?,
            this.third as w52?,
            this.fourth as lq1?,
            value,
        )
        12 -> rq1.a(
            this.first as g81?,
            this.second as ue5?,
            this.third as w52?,
            this.fourth as DisplayMetrics?,
            value,
        )
        13 -> uz0.a(
            this.first as uz0?,
            this.third,
            this.second as dv0?,
            this.fourth as String?,
            value as nr5?,
        )
        // Kind 14 is the last explicit case. Any other kind, including 15 from the ym1
        // constructor, goes to ym1.a.
        14 -> xd2.a(
            this.first as Context?,
            this.second as yads.m4_2?,
            this.third as kq4?,
            this.fourth as s9?,
            value as yads.v1_2?
        )
        else -> ym1.a(
            this.first as ym1?,
            this.second as dn1?,
            this.fourth as wm1?,
            this.third as w52?,
            value,
        )
    }
}
