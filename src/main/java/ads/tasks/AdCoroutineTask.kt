/*
 * Runs a set of small ad actions from one suspend method. The integer fixed at construction picks
 * a branch, which casts the untyped receiver and argument to the types that branch expects and
 * acts on them. The branches present an ad, detach or reveal views, forward paid, reward and
 * show-failure events to listeners, and place the attribution icon. Others update view state,
 * prerender a warm-up page, launch detached close work and delete a cached file. The receiver is a
 * var, but run only reads it; most branches return Unit, while a few return a Boolean, a built
 * object or a result wrapper.
 */
package ads.tasks

import app.dispatch.DispatchAction

import ads.tasks2.AdPaidValue
import ads.tasks2.AdShowError
import ads.tasks2.AttributionContainer
import ads.tasks2.AttributionCorner

import dramerex.b01
import dramerex.c92
import dramerex.dq2
import dramerex.du0
import dramerex.dv0
import dramerex.ew1
import dramerex.go
import dramerex.hr1
import dramerex.hv
import dramerex.i82
import dramerex.ih0
import dramerex.it1
import dramerex.iu0
import dramerex.iw1
import dramerex.iy0
import dramerex.ji3
import dramerex.k5_2
import dramerex.l61
import dramerex.lp3
import dramerex.lw0
import dramerex.m52
import dramerex.m6_2
import dramerex.n42
import dramerex.np2
import dramerex.od1
import dramerex.pe2
import dramerex.pk3
import dramerex.pu0
import dramerex.ru2
import dramerex.si
import dramerex.ti3
import dramerex.tu0
import dramerex.tx0
import dramerex.wd1
import dramerex.wv0
import dramerex.x43
import dramerex.xu0
import dramerex.y2_2
import dramerex.zi3
import dramerex.zs3
import dramerex.zt1

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toolbar

import androidx.webkit.WebViewCompat

import ads.support.AdUtils
import ads.support.CloseRequest
import ads.support.PropagatedException
import ads.support.WebViewHandler

import com.google.gson.JsonObject
import com.poingstudios.godot.admob.ads.PoingGodotAdMobRewardedAd
import com.poingstudios.godot.admob.ads.PoingGodotAdMobRewardedInterstitialAd

import frame.FrameSource
import reward.EarnedReward

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch

/**
 * Runs one of several small ad-related tasks, chosen by [taskId], on [receiver] with [argument].
 */
class AdCoroutineTask(val taskId: Int, var receiver: Any?, val argument: Any?) {
    /**
     * Each branch casts with as, so a receiver or argument of the wrong type for the chosen task
     * throws ClassCastException; any taskId outside 0 to 21, negatives included, falls to the
     * final branch.
     */
    suspend fun run(data: Any?): Any? {
        when (taskId) {
            // The host's own context is passed only when it is an Activity; otherwise present
            // receives null.
            0 ->{
                (receiver as AdHost).present(argument as AdPresentation, (receiver as AdHost).context as? Activity)
                return Unit
            }
            1 ->{
                (receiver as tx0).visibility = View.GONE
                // Two window managers are looked up: one from the reference held by the argument,
                // and one from the Activity of the ad view when there is one. Removal is attempted
                // on each, and a null manager is skipped.
                val a = (argument as b01).b.a.get() as WindowManager?
                val b = ((argument.c.get() as zt1).c_3.get() as ew1?)?.c()?.context?.let {
                    (it as? Activity)?.getSystemService(WindowManager::class.java)
                }
                // A null window token means the view is not attached to any window, so no removal
                // is tried and only a failure message is logged.
                if ((receiver as tx0).windowToken != null) {
                    a?.removeView((receiver as tx0))
                    b?.removeView(receiver as tx0)
                } else {
                    zi3.a(6, "Failed to remove validator from WindowManager", null)
                }
                return Unit
            }
            2 ->{
                // Sends the argument, wrapped in m52 with 0, under the FinishOmidSession name, and
                // casts that call's result to Unit as this branch's return value.
                return (receiver as i82).f.f.b("FinishOmidSession", m52(argument as m6_2, 0)) as Unit
            }
            // The paid value is forwarded only when a listener is currently returned; with none,
            // the event is dropped.
            3 ->{
                (receiver as ih0).a()?.onAdPaid(argument as AdPaidValue)
                return Unit
            }
            4 ->{
                (receiver as ViewGroup).removeView((argument as c92).g())
                // The view from g() is removed from the receiver first, then a(...) is applied to
                // M.b(), falling back to the argument's a field when that is null.
                return (argument).a(((argument.M.b()) ?: argument.a))
            }
            5 ->{
                synchronized((receiver as ih0)){

                }
                return Unit
            }
            6 ->{
                var a : com.poingstudios.godot.admob.ads.d_2? = null
                // The listener is read under the receiver's lock and invoked after the lock is
                // released, so the reward callback runs without holding that monitor.
                synchronized((receiver as ih0)){
                    a = (receiver as ih0).o
                }
                val listener = a
                if (listener != null) {
                    val reward = argument as EarnedReward
                    // A value of 0 routes the reward to the rewarded-ad handler; any other value
                    // routes it to the rewarded-interstitial handler.
                    when (listener.c) {
                        0 -> PoingGodotAdMobRewardedAd.d(listener.e as PoingGodotAdMobRewardedAd, listener.d, reward)
                        else -> PoingGodotAdMobRewardedInterstitialAd.d(
                            listener.e as PoingGodotAdMobRewardedInterstitialAd,
                            listener.d,
                            reward
                        )
                    }
                }
                return Unit
            }
            7 ->{
                // Any failure reading the attribution object, such as a value that is not an
                // object, yields null, which turns off publisher rendering.
                val d = try {
                    (receiver as iw1).h?.getAsJsonObject("attribution")
                } catch ( _: Exception) {
                    null
                }
                // Container supplied by the publisher when it may render the attribution itself.
                val group = if (d != null && try {
                        // A missing flag makes asBoolean throw on a null element; any exception
                        // while reading it counts as false.
                        d.get("allow_pub_rendering").asBoolean
                    } catch ( _: Exception) {
                        false
                    }) {
                    (argument as ew1).b("3011") as? AttributionContainer
                } else {
                    null
                }
                // f records whether the publisher container was found; when true, no corner rules
                // are applied and the icon goes into that container.
                val f = group != null
                val h = (argument as ew1).c()
                val context = h?.context
                val g = (receiver as iw1).c
                // Without a context from c(), no icon is placed, but the ViewGroup lookup and the
                // launch below still run.
                if (context != null) {
                    // -2 is WRAP_CONTENT in both dimensions; the rules added below pin the icon to
                    // a pair of parent edges.
                    val o = RelativeLayout.LayoutParams(-2, -2)
                    val t = g.t
                    // An existing view t is reused. It gets new layout parameters only when the
                    // publisher does not render it and a corner is set; otherwise it keeps its
                    // current ones.
                    val i: View? = if (t != null) {
                        if (!f) {
                            val corner = g.u
                            if (corner != null) {
                                when (corner) {
                                    AttributionCorner.TOP_LEFT -> {
                                        // RelativeLayout rules 10, 9, 12 and 11 are
                                        // ALIGN_PARENT_TOP, LEFT, BOTTOM and RIGHT, so TOP_LEFT
                                        // adds top plus left; any other corner value adds no rule.
                                        o.addRule(10)
                                        o.addRule(9)
                                    }
                                    AttributionCorner.BOTTOM_LEFT -> {
                                        o.addRule(12)
                                        o.addRule(9)
                                    }
                                    AttributionCorner.BOTTOM_RIGHT -> {
                                        o.addRule(12)
                                        o.addRule(11)
                                    }
                                    AttributionCorner.TOP_RIGHT -> {
                                        o.addRule(10)
                                        o.addRule(11)
                                    }
                                    else -> {
                                    }
                                }
                                t.layoutParams = o
                            }
                        }
                        t
                    } else {
                        // With no existing view, an icon is built from g.h when present, and the
                        // parameters are passed even when publisher rendering left them without
                        // rules. If g.h is null, i is null and nothing is placed.
                        g.h?.let { h ->
                            if (!f) {
                                when (h.g) {
                                    AttributionCorner.TOP_LEFT -> {
                                        o.addRule(10)
                                        o.addRule(9)
                                    }
                                    AttributionCorner.BOTTOM_LEFT -> {
                                        o.addRule(12)
                                        o.addRule(9)
                                    }
                                    AttributionCorner.BOTTOM_RIGHT -> {
                                        o.addRule(12)
                                        o.addRule(11)
                                    }
                                    AttributionCorner.TOP_RIGHT -> {
                                        o.addRule(10)
                                        o.addRule(11)
                                    }
                                    else -> {
                                    }
                                }
                            }
                            // The content description comes from a keyed lookup, with a built-in
                            // default text as fallback.
                            l61(context, h, o).apply {
                                contentDescription =
                                    (receiver as iw1).d.a(
                                        "gads:ad_choices_content_description",
                                        "Ad Choices Icon",
                                        go.o
                                    ) as String?
                            }
                        }
                    }

                    // A view can have only one parent, so it is detached from any previous one
                    // first; addView would otherwise throw.
                    i?.let { view ->
                        (view.parent as ViewGroup?)?.removeView(view)
                        if (f) {
                            // The publisher container is emptied first so that it holds only this
                            // icon.
                            group?.removeAllViews()
                            group?.addView(view)
                        } else {
                            // Otherwise the icon is wrapped in a new container that fills its
                            // parent, and that container is added to the view from d() when d() is
                            // non-null.
                            val c = AttributionContainer(context)
                            c.layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            c.addView(view)
                            argument.d()?.addView(c)
                        }
                        (argument).a(view, "3012")
                    }
                }
                // This lookup and the launch run whether or not an icon was placed; the launched
                // block receives the group, which may be null.
                val a = (argument.b("3010") as? ViewGroup)
                (receiver as iw1).b.launch(block = k5_2(receiver as iw1, a, null, 8))
                if (a != null) {
                    // When a(a) returns true, a dispatch action with code 23 is stored on g.j.
                    // Otherwise the group is cleared and, if a drawable is available, refilled
                    // with a single full-size ImageView.
                    if (((receiver as iw1).a(a))) {
                        g.j?.t = DispatchAction(argument, 23)
                    } else {
                        a.removeAllViews()
                        ((argument)).c()?.let { anchor ->
                            val anchorContext = anchor.context
                            val dr = ((receiver as iw1).e).a.f
                            dr?.a?.let { drawable ->
                                val t = ImageView(anchorContext)
                                t.setImageDrawable(drawable)
                                // A null scale type from e() falls back to the class-level default
                                // iw1.i.
                                t.scaleType = ((argument).e() ?: iw1.i)
                                // -1 is MATCH_PARENT in both directions.
                                t.layoutParams = FrameLayout.LayoutParams(-1,-1)
                                a.addView(t)}
                        }
                    }
                }
                return Unit
            }
            8 ->{
                val state = (receiver as tx0).b()
                // This branch and the final one write through the state object's property
                // setValue, using entries 4 and 3 of iy0.w as the property metadata.
                state.p.setValue(state, iy0.w[4], argument as y2_2)
                return Unit
            }
            9 ->{
                // Returns Unit after setting the subtitle, or null when the url is null, which
                // leaves the subtitle unchanged.
                return (receiver as tx0).url?.let { (argument as Toolbar).subtitle = it }
            }
            10 ->{
                n42.a((argument as n42),(receiver as SQLiteDatabase))
                return Unit
            }
            11 ->{
                (receiver as tx0).b().q = argument as hr1
                return Unit
            }
            12 ->{
                (receiver as pk3).a(argument as Context)
                return Unit
            }
            13 ->{
                // Prerenders the warm-up page while prerendering is still considered available.
                return (lp3.e.get() && try {
                    // The && short-circuits, so once the flag is false no prerender is tried. A
                    // throwing call clears the flag for all later calls and makes this branch
                    // return false; a call that returns normally gives true.
                    WebViewCompat.prerenderUrlAsync(
                        receiver as tx0, "https://googlemobileads.com/warmup", null, argument as Executor, AdUtils()
                    )
                    true
                } catch (_: Exception) {
                    lp3.e.set(false)
                    false
                })
            }
            14 ->{
                (receiver as tx0).p = argument as WebViewHandler
                return Unit
            }
            15 ->{
                (argument as it1).v = ((receiver as JsonObject?)?.let {
                    try {
                        // A missing key gives a null element whose asString throws. Any exception
                        // here, like a null receiver, leaves an empty string.
                        it["watermark_overlay_png_base64"].asString
                    } catch ( _: Exception) {
                        ""
                    }
                } ?: "")
                return Unit
            }
            16 ->{
                (receiver as tx0).b().r = argument as zs3
                return Unit
            }
            17 ->{
                (receiver as ih0).a()?.onAdFailedToShowFullScreenContent(argument as AdShowError)
                return Unit
            }
            // The receiver's flag is set to true before the view is made visible; the previous
            // value is discarded.
            18 ->{
                (receiver as x43).c.h.getAndSet(true)
                (argument as tx0).visibility = View.VISIBLE
                return Unit
            }
            19 ->{
                // Throws UninitializedPropertyAccessException when z is null; otherwise builds the
                // result from the receiver, that frame and the same controller.
                return ru2(
                    receiver as od1,
                    ((argument as FrameSource).frameController().z
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property _adFrame has not been initialized"
                        )),
                    argument.frameController()
                )
            }
            20 ->{
                val controller = receiver as dq2
                val pending = controller.y
                val key = ti3.b
                // The launched work must outlive this coroutine, so it runs detached from its job and handler.
                if (pending != null) {
                    // Removing Job.Key also drops NonCancellable, so the context has no job and
                    // CoroutineScope creates a fresh one. The launched blocks are therefore not
                    // children of the caller and are not cancelled with it; the key from ti3.b is
                    // removed as well.
                    val scope = CoroutineScope(
                        NonCancellable.plus(coroutineContext)
                            .minusKey(key)
                            .minusKey(CoroutineExceptionHandler.Key)
                            .minusKey(Job.Key)
                    )
                    // Both launches use pending, read before y is cleared. Clearing y sends the
                    // next call to the else branch, which launches np2 instead.
                    scope.launch(block = k5_2(null, pending, argument as CloseRequest))
                    CoroutineScope(
                        NonCancellable.plus(coroutineContext)
                            .minusKey(key)
                            .minusKey(CoroutineExceptionHandler.Key)
                            .minusKey(Job.Key)
                    ).launch(block = si(pending, null, 19))
                    controller.y = null
                } else {
                    CoroutineScope(
                        NonCancellable.plus(coroutineContext)
                            .minusKey(key)
                            .minusKey(CoroutineExceptionHandler.Key)
                            .minusKey(Job.Key)
                    ).launch(block = np2(controller, null, 1))
                }
                return Unit
            }
            21 ->{
                // Deletes a file from the persistent cache and reports a failed outcome.
                val cache = (receiver as pe2).b
                val filename = argument as String
                val trace = ji3.a(wv0.CUI_NAME_PERSISTENT_CACHE_FILE_DELETE, emptyList(), true)
                // use closes the trace whether the block returns or throws.
                return trace.use {
                    try {
                        var result: Any? = null
                        // cache.b holds whether the directory exists. It is rechecked on each call
                        // while false; once true, the check is skipped, so a directory removed
                        // later is not detected here.
                        if (!cache.b) {
                            cache.b = cache.a.exists()
                            if (!cache.b) {
                                result = tu0("Cache directory not found", wd1.INTERNAL_ERROR)
                            }
                        }
                        if (result == null) {
                            // Each failure path yields a tu0 with its message and INTERNAL_ERROR;
                            // only a successful delete yields xu0(Unit).
                            val file = cache.b(filename)
                            result = if (file == null) {
                                tu0("Invalid filename", wd1.INTERNAL_ERROR)
                            } else if (!file.exists()) {
                                tu0("File not found", wd1.INTERNAL_ERROR)
                            } else if (file.delete()) {
                                xu0(Unit)
                            } else {
                                tu0("Failed to delete file", wd1.INTERNAL_ERROR)
                            }
                        }
                        if (result is pu0) {
                            zi3.a(result, false)
                        }
                        result
                    } catch (e: Throwable) {
                        // Every throwable first goes to trace.b; only failures that are not
                        // cancellations also go to trace.a.
                        trace.b(e)
                        if (e is PropagatedException) {
                            throw e
                        }
                        if (e !is TimeoutCancellationException && e !is CancellationException) {
                            trace.a(e)
                        }
                        // The timeout test must come before the cancellation test.
                        // TimeoutCancellationException is itself a CancellationException, so
                        // otherwise it would be wrapped in du0 instead of lw0.
                        if (e is TimeoutCancellationException) {
                            throw lw0(e)
                        }
                        if (e is CancellationException) {
                            throw du0(e)
                        }
                        if (e is dv0) {
                            throw e
                        }
                        // Anything not matched above, such as a SecurityException from exists or
                        // delete, is wrapped in iu0.
                        throw iu0(e)
                    }
                }
            }
            else ->{
                // Reached for every taskId not handled above; sets the state's o property to the
                // argument's u value.
                val state = (receiver as tx0).b()
                state.o.setValue(state, iy0.w[3], (argument as hv).u)
                return Unit
            }
        }
    }
}
