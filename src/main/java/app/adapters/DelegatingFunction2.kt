/*
 * Turns an integer selector and two captured objects into a two-argument function. Each call to
 * invoke casts all four values to the types the selected target expects and returns that target's
 * result. A selector paired with values of the wrong type fails only when the function is called.
 */
package app.adapters

import android.graphics.Bitmap
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation

import java.util.ArrayList

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import org.json.JSONObject

import yads.bf1
import yads.k12
import yads.k40
import yads.kw
import yads.pq5
import yads.qb1
import yads.qf1
import yads.rs
import yads.wb1

/** Forwards both arguments, together with the captured [sp] and [tp], to one of several functions chosen by [fp]. */
class DelegatingFunction2(
    @JvmField val fp: Int,
    @JvmField val sp: Any?,
    @JvmField val tp: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Selectors 0 through 5 each map to one call, and any other value runs the last branch.
        return when (fp) {
            // Cases 0 and 1 have the same shape: a Uri.Builder plus two strings.
            0 -> k12.a(sp as k12, tp as Uri.Builder, p1 as String, p2 as String)
            1 -> k40.a(sp as k40, tp as Uri.Builder, p1 as String, p2 as String)
            2 -> pq5.a(sp as Animation, tp as Animation, p1 as View, p2 as MotionEvent)
            3 -> qf1.a(sp as qf1, tp as ArrayList<*>, p1 as JSONObject, p2 as bf1)
            // The captured receiver is itself a two-argument function, used together with the
            // gesture detector.
            4 -> rs.a(sp as Function2<*, *, *>, tp as GestureDetector, p1 as View, p2 as MotionEvent)
            5 -> wb1.a(sp as qb1, tp as String, p1 as Bitmap, p2 as kw)
            else -> CombinedContext.b(sp as Array<CoroutineContext>, tp as Ref.IntRef, p1 as Unit, p2 as CoroutineContext.Element)
        }
    }
}
