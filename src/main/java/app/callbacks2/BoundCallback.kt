/*
 * Turns a one-argument function call into a call to one of sixteen static handler calls, chosen by
 * the integer kind. Five captured slots are filled by the constructors and only read back in
 * invoke. There, each branch casts every slot and the argument to the types its handler expects,
 * in that handler's own parameter order. The secondary constructors only reorder their arguments
 * into the slots, and some also fix the kind. The slot each value lands in must therefore agree
 * with the branch that later reads it.
 */
package app.callbacks2

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import yads.ab1
import yads.ah1
import yads.cd1
import yads.dc1
import yads.dv0
import yads.e72
import yads.fl1
import yads.iq1
import yads.it2
import yads.jb1
import yads.je1
import yads.kg5
import yads.kq4
import yads.m21
import yads.mx3
import yads.o12
import yads.p21
import yads.pb1
import yads.pw1
import yads.qn5
import yads.qq1
import yads.qr1
import yads.s52
import yads.us4
import yads.uv
import yads.v21
import yads.w52
import yads.wg1
import yads.wq1
import yads.xa1
import yads.xc1

/**
 * Single-argument callback that forwards five captured values and the argument
 * to one of several static handlers, selected by [kind].
 */
class BoundCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Takes arguments in the order branch 6 passes them to its handler (first, second, fifth,
     * third, fourth). The View and uv types in those positions give this overload a signature
     * distinct from the primary one, and the caller still supplies the kind.
     */
    constructor(
        first: Any?,
        second: View?,
        fifth: uv?,
        third: Any?,
        fourth: Any?,
        kind: Int
    ) : this(first, second, third, fourth, fifth, kind)

    /**
     * Argument order matches branches 11 and 14, which both read first, third, fourth, fifth,
     * second, so the w52 given fifth is stored in the second slot.
     */
    constructor(
        first: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        second: w52?,
        kind: Int
    ) : this(first, second, third, fourth, fifth, kind)

    /**
     * Argument order matches branch 10 and the xa1.a fallback, which both read first, third,
     * second, fourth, fifth.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: w52?,
        fourth: Any?,
        fifth: Any?,
        kind: Int
    ) : this(first, second, third, fourth, fifth, kind)

    /**
     * Fixes kind 1, so the ArrayList is stored in the first slot. Its branch also casts the
     * argument to a non-null Int when invoked.
     */
    constructor(
        first: ArrayList<*>?,
        fourth: cd1?,
        third: je1?,
        fifth: dv0?,
        second: w52?,
    ) : this(first, second, third, fourth, fifth, 1)

    /**
     * Fixes kind 4. Parameters come in the same order branch 4 hands them to cd1.a, so the two s52
     * values end up in the first and fifth slots.
     */
    constructor(
        fourth: cd1?,
        third: je1?,
        first: s52?,
        second: w52?,
        fifth: s52?,
    ) : this(first, second, third, fourth, fifth, 4)

    /**
     * Fixes kind 3, with parameters in branch 3's call order. That branch needs a non-null Int
     * argument at call time.
     */
    constructor(
        fourth: cd1?,
        third: je1?,
        fifth: uv?,
        first: xc1?,
        second: xc1?,
    ) : this(first, second, third, fourth, fifth, 3)

    /**
     * Fixes kind 8, again in the order branch 8 passes its values to pb1.a.
     */
    constructor(
        first: dc1?,
        third: pb1?,
        fifth: uv?,
        fourth: jb1?,
        second: w52?,
    ) : this(first, second, third, fourth, fifth, 8)

    /**
     * Fixes kind 12, in the order branch 12 passes its values to qr1.a, with the dv0 stored in the
     * fifth slot.
     */
    constructor(
        first: qr1?,
        third: wg1?,
        fourth: ah1?,
        second: w52?,
        fifth: dv0?,
    ) : this(first, second, third, fourth, fifth, 12)

    /**
     * Each cast is checked only when its branch runs, so a slot holding another type throws at
     * that point. Branches 1 and 3 cast the argument to a non-null Int and also throw on null. For
     * example, an instance built by the kind 3 constructor and invoked with 2 calls cd1.a with its
     * fourth, third, fifth, first and second slots, then 2.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Branches 0 to 4 all call cd1.a, and the cast types decide which overload each one
        // reaches. Changing a cast here can therefore select a different handler.
        0 -> cd1.a(
            this.first as xc1?,
            this.second as w52?,
            this.third as je1?,
            this.fourth as cd1?,
            this.fifth as uv?,
            value,
        )
        1 -> cd1.a(
            this.fourth as cd1?,
            this.first as ArrayList<*>?,
            this.third as je1?,
            this.fifth as dv0?,
            this.second as w52?,
            value as Int,
        )
        2 -> cd1.a(
            this.first as List<*>?,
            this.third as Function1<*, *>?,
            this.second as w52?,
            this.fourth as cd1?,
            this.fifth as uv?,
            value,
        )
        3 -> cd1.a(
            this.fourth as cd1?,
            this.third as je1?,
            this.fifth as uv?,
            this.first as xc1?,
            this.second as xc1?,
            value as Int,
        )
        4 -> cd1.a(
            this.fourth as cd1?,
            this.third as je1?,
            this.first as s52?,
            this.second as w52?,
            this.fifth as s52?,
            value,
        )
        5 -> kg5.a(
            this.first as TextView?,
            this.third as s52?,
            this.fourth as s52?,
            this.fifth as s52?,
            this.second as w52?,
            value as JSONObject?
        )
        6 -> m21.a(
            this.first as m21?,
            this.second as View?,
            this.fifth as uv?,
            this.third as Drawable?,
            this.fourth as List<*>?,
            value,
        )
        // Branches 7 and 8 both call pb1.a and are told apart only by their argument types: o12
        // and Uri in one, w52 and it2 in the other.
        7 -> pb1.a(
            this.first as pb1?,
            this.second as dc1?,
            this.fifth as uv?,
            this.third as jb1?,
            this.fourth as o12?,
            value as Uri?,
        )
        8 -> pb1.a(
            this.first as dc1?,
            this.third as pb1?,
            this.fifth as uv?,
            this.fourth as jb1?,
            this.second as w52?,
            value as it2?,
        )
        9 -> qn5.a(
            this.first as Ref.ObjectRef<*>?,
            this.second as dv0?,
            this.third as String?,
            this.fourth as qn5?,
            this.fifth as uv?,
            value,
        )
        10 -> qq1.a(
            this.first as qq1?,
            this.third as wq1?,
            this.second as w52?,
            this.fourth as iq1?,
            this.fifth as uv?,
            value,
        )
        11 -> qr1.a(
            this.first as qr1?,
            this.third as wg1?,
            this.fourth as fl1?,
            this.fifth as DisplayMetrics?,
            this.second as w52?,
            value as List<*>?,
        )
        12 -> qr1.a(
            this.first as qr1?,
            this.third as wg1?,
            this.fourth as ah1?,
            this.second as w52?,
            this.fifth as dv0?,
            value,
        )
        13 -> yads.u1_2.a(
            this.first as Context?,
            this.second as yads.m4_2?,
            this.third as kq4?,
            this.fourth as us4?,
            this.fifth as mx3?,
            value as e72?,
        )
        // Branch 14 is the last explicit kind. Every other value, whether negative or above 14,
        // falls through to xa1.a.
        14 -> v21.a(
            this.first as v21?,
            this.third as View?,
            this.fourth as dv0?,
            this.fifth as p21?,
            this.second as w52?,
            value as pw1?,
        )
        else -> xa1.a(
            this.first as xa1?,
            this.third as ab1?,
            this.second as w52?,
            this.fourth as s52?,
            this.fifth as s52?,
            value,
        )
    }
}
