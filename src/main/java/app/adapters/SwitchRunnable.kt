/*
 * Turns an integer selector and two captured objects into a Runnable, so one class can carry many
 * deferred actions to an executor or handler. Most cases cast the captured values and make a
 * single call. A few do more work inline: logging and rethrowing a violation, recycling an input
 * event, adding a watermark layer, running a task at a set thread priority, queueing a task, and
 * timing a request.
 */
package app.adapters

import strictmode.FragmentViolation

import dramerex.a63
import dramerex.ew1
import dramerex.fm2
import dramerex.mu0
import dramerex.ot0
import dramerex.qm1
import dramerex.v6_2
import dramerex.w53
import dramerex.wo3
import dramerex.yo3

import android.util.Log
import android.view.InputEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.DispatchQueue

import common.ExecutorTask
import common.WatermarkHelper

import com.google.android.gms.tasks.TaskCompletionSource

import errors.CodedException

import futures.FutureCommand

import io.appmetrica.analytics.idsync.impl.G_2
import io.appmetrica.analytics.idsync.impl.q_2

import java.util.ArrayList

import threads.PriorityCallback

import yads.d42
import yads.dv5
import yads.ec0
import yads.gu4
import yads.hp
import yads.kw3
import yads.l7_2
import yads.mx3
import yads.nl4
import yads.ny3
import yads.ol4
import yads.oy3
import yads.oz2
import yads.q54
import yads.r15
import yads.s54
import yads.sf0
import yads.sn
import yads.te1
import yads.tk4
import yads.v03
import yads.v05
import yads.x16
import yads.x5_2
import yads.xa0
import yads.y56
import yads.z32
import yads.za0

/** Runs one of several deferred calls, chosen by [fp], on the captured [sp] and [tp]. */
class SwitchRunnable(
    @JvmField val fp: Int,
    @JvmField val sp: Any?,
    @JvmField val tp: Any?
) : Runnable {
    override fun run() {
        // Selectors 0 through 28 each map to one action, and any other value runs the timed
        // request in the last branch.
        when (fp) {
            0 -> mx3.a(sp as mx3, tp as kw3)
            // Cases 1 and 2 call nl4.a with the nl4 instance in opposite argument positions.
            1 -> nl4.a(sp as yads.w4_2, tp as nl4)
            2 -> nl4.a(sp as nl4, tp as gu4)
            3 -> ny3.a(sp as ny3, tp as ArrayList<*>)
            4 -> ny3.a(sp as ny3, tp as ec0)
            5 -> ny3.a(sp as ny3, tp as oy3)
            6 -> ny3.a(sp as ny3, tp as yads.w4_2)
            7 -> ol4.a(sp as ol4, tp as x5_2)
            8 -> ol4.a(sp as ol4, tp as v05)
            9 -> ol4.a(sp as l7_2, tp as ol4)
            10 -> oz2.a(sp as oz2, tp as za0)
            11 -> oz2.a(sp as oz2, tp as dv5)
            // This case calls a method on the captured instance rather than a function that takes
            // it as a parameter.
            12 -> (sp as s54).a(tp as q54)
            13 -> sf0.a(sp as sf0, tp as String)
            14 -> (sp as sn).b(tp as String)
            15 -> te1.a(sp as te1, tp as hp)
            16 -> (sp as tk4).b(tp as r15)
            17 -> v03.a(sp as v03, tp as String)
            18 -> v03.a(sp as v03, tp as xa0)
            19 -> x16.a(sp as ViewGroup, tp as View)
            20 -> y56.a(sp as y56, tp as Map<*, *>)
            21 -> (sp as z32).a(tp as d42)
            22 -> {
                // The violation is logged and then rethrown, so run ends abnormally on whichever
                // thread executes it.
                val violation = tp as FragmentViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (sp as String), violation)
                throw violation
            }
            23 -> q_2.a(sp as q_2, tp as G_2)
            24 -> DispatchQueue.a(sp as DispatchQueue, tp as Runnable)
            // The target consumes the event first.
            25 -> {
                val inputEvent = tp as InputEvent
                val target = sp as a63
                try {
                    target.b(inputEvent)
                } finally {
                    // The finally block recycles a MotionEvent even when b throws, so nothing may
                    // use the event after this. Other InputEvent types are not recycled.
                    if (inputEvent is MotionEvent) {
                        inputEvent.recycle()
                    }
                }
            }
            26 -> {
                val message = tp as String
                val wrapper = sp as ew1
                // Holding the wrapper's lock keeps the check of d and the view insertion together,
                // so no other code synchronized on the same wrapper can run between them.
                synchronized(wrapper) {
                    // The layer is added only while d reads false.
                    if (!wrapper.d.get()) {
                        val host = wrapper.c
                        val ctx = host.context
                        // With a null context, nothing is added.
                        if (ctx != null) {
                            val frame = FrameLayout(ctx)
                            // -1 is MATCH_PARENT, so the frame fills the host in both directions.
                            frame.layoutParams = FrameLayout.LayoutParams(-1, -1)
                            WatermarkHelper.addWatermark(ctx, frame, message)
                            host.addView(frame)
                        }
                    }
                }
            }
            // The priority is set on the thread that executes this Runnable and stays in place
            // after runnable returns.
            27 -> {
                val runnable = tp as Runnable
                val priority = sp as Int
                mu0.a(PriorityCallback(priority, 9))
                android.os.Process.setThreadPriority(priority)
                runnable.run()
            }
            28 -> {
                val thread = sp as ot0
                val cmd = tp as FutureCommand
                // The command is wrapped and submitted to thread.c instead of being run inline.
                thread.c.execute(ExecutorTask(thread, cmd, 1, 0L, 1))
            }
            else -> {
                val req = tp as fm2
                val provider = sp as w53
                val runner: yo3 = provider.a
                val callback: v6_2 = runner.c_4
                // start is taken before both runner calls, so each delta covers the whole request.
                // For example, a start of 1000 and an end of 1250 gives a delta of 250.
                val start = System.currentTimeMillis()
                try {
                    val intent = runner.a(req)
                    runner.a(intent)
                    val delta = System.currentTimeMillis() - start
                    (callback.a as qm1).a(null, null, 3000, delta)
                    TaskCompletionSource<Boolean>().a(true)
                } catch (err: wo3) {
                    val delta = System.currentTimeMillis() - start
                    callback.a(err.a, delta, err)
                    // Both failure paths throw CodedException(2), so the value on the last line is
                    // stored only after a successful request.
                    throw CodedException(2)
                } catch (err: Exception) {
                    val delta = System.currentTimeMillis() - start
                    // Any other exception is reported with code 4010 and the elapsed time.
                    callback.a(4010, delta, err)
                    throw CodedException(2)
                }
                // The value stored is the fixed prefix followed by req.a.r().
                provider.h.set("2.960507516." + req.a.r())
            }
        }
    }
}
