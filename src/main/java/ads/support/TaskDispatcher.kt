/*
 * Runs one deferred action chosen by opcode, and each opcode treats payload as the one type it
 * expects. Most opcodes pass the payload straight to a single method. The rest hold inline logic:
 * delayed rescheduling, a traced callback, serial draining of an executor queue, a two-pass text
 * scan over node maps, a one-shot runnable, a threshold reset and a countdown. A payload of the
 * wrong type fails with ClassCastException, and any opcode not listed goes to GodotService.a.
 */
package ads.support

import dramerex.ul2
import dramerex.zm3
import android.os.Trace
import android.util.Log
import com.poingstudios.godot.admob.ads.PoingGodotAdMob
import com.revenuecat.purchases.amazon.AmazonBilling
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper
import com.unity3d.ads.InitializationListener
import com.unity3d.ads.core.domain.InternalLoadListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.unity3d.services.core.properties.SdkProperties
import io.appmetrica.analytics.impl.Ib
import java.util.concurrent.RejectedExecutionException
import org.godotengine.godot.service.GodotService

class TaskDispatcher(
    @JvmField val payload: Any,
    @JvmField val opcode: Int
) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                val request = payload as ul2
                val target = request.a.get() as zm3
                val delay = request.e
                // With a positive delay, a new TaskDispatcher with opcode 1 is scheduled through
                // target.e so that target.a() runs later; a delay of zero or less runs it now on
                // this thread.
                if (delay > 0L) {
                    target.e.a(TaskDispatcher(target, 1), delay)
                } else {
                    target.a()
                }
            }
            // Opcode 1 is the delayed half of opcode 0: it calls a() on the zm3 that opcode 0
            // scheduled.
            1 -> (payload as zm3).a()
            2 -> (payload as c9.N_2).h++
            3 -> {
                val callback = payload as B3.p_2
                Z8.a_2.d(
                    "Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback"
                )
                // endSection runs on both the normal and the failing path. If it throws while a
                // failure is being handled, that error is added as suppressed, so the callback's
                // exception is still the one that propagates.
                try {
                    callback.run()
                } catch (failure: Throwable) {
                    try {
                        Trace.endSection()
                    } catch (traceFailure: Throwable) {
                        failure.addSuppressed(traceFailure)
                    }
                    throw failure
                }
                Trace.endSection()
            }
            4 -> {
                val trafficInfo = payload as c9.V_2
                // Only RuntimeException is logged and swallowed here; any other Throwable from f
                // or a() propagates.
                try {
                    val owner = trafficInfo.d
                    owner.u.f(owner.t, trafficInfo.a())
                } catch (failure: RuntimeException) {
                    Log.i("Y", "Error while trying to log CronetTrafficInfo: ", failure)
                }
            }
            5 -> {
                val executor = payload as c9.X_2
                var runnable: Runnable?
                synchronized(executor.e) {
                    // A set f means a drain loop already owns the queue, so a second run returns
                    // at once instead of draining at the same time.
                    if (executor.f) {
                        return
                    }
                    // f becomes true only when a task was taken; an empty queue leaves it false
                    // and the loop below is skipped.
                    runnable = executor.e.pollFirst() as Runnable?
                    executor.f = runnable != null
                }
                // Tasks run outside the lock, so the queue can grow meanwhile. Each run is
                // followed by a locked poll that also updates f, so f turns false in the same step
                // that finds the queue empty.
                while (runnable != null) {
                    try {
                        runnable!!.run()
                    } catch (failure: Throwable) {
                        // Release the drain flag and reschedule before rethrowing
                        synchronized(executor.e) {
                            executor.f = false
                            try {
                                // Resubmitting executor.d lets the tasks still queued drain on a
                                // fresh run. A rejected resubmission is ignored, and the original
                                // failure is still rethrown.
                                executor.c.execute(executor.d)
                            } catch (ignored: RejectedExecutionException) {
                            }
                        }
                        throw failure
                    }
                    runnable = synchronized(executor.e) {
                        val next = executor.e.pollFirst() as Runnable?
                        executor.f = next != null
                        next
                    }
                }
            }
            // Opcodes 6 to 16 and 19 to 25 only cast payload and pass it to one method, so each
            // opcode's payload must have exactly the type that method takes.
            6 -> PoingGodotAdMob.c(payload as PoingGodotAdMob)
            7 -> AmazonBilling.b(payload as Function1<Any?, Unit>)
            8 -> AmazonBilling.a(payload as AmazonBilling)
            9 -> Dispatcher.b(payload as Throwable)
            10 -> SimulatedStoreBillingWrapper.a(payload as SimulatedStoreBillingWrapper)
            11 -> UnityAdsImplementation.b(payload as InternalLoadListener)
            12 -> BiddingBaseManager.c(payload as BiddingBaseManager)
            13 -> ShowOperationState.a(payload as ShowOperationState)
            14 -> BannerView.a(payload as BannerView)
            15 -> ScarBannerContainer.a(payload as ScarBannerContainer)
            16 -> SdkProperties.e(payload as InitializationListener)
            17 -> {
                val d = payload as d0.d_2
                // The whole update, including resetting d.q and d.r, is skipped when d.c() is
                // false.
                if (d.c()) {
                    val view = d.c
                    view.q(true)
                    d.g(view.semanticsOwner.a(), d.q)
                    d.e(view.semanticsOwner.a(), d.q)
                    val current = d.b()
                    val keys = current.b
                    val metadata = current.a
                    // lastIndex is metadata.size - 2, so a metadata array of size 3 gives
                    // lastIndex 1 and groups 0 and 1 are scanned; a size below 2 skips the scan
                    // entirely.
                    val lastIndex = metadata.size - 2
                    val previous = d.p
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // Skip groups in which no slot is occupied
                            if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                                // For a group below lastIndex the difference is negative, its
                                // inverse is non-negative and the shift gives 0, so 8 slots are
                                // read. At group == lastIndex, inv(0) is -1, the shift gives 1,
                                // and only 7 slots are read.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A control byte below 0x80 marks an occupied slot
                                    if ((word and 0xffL) < 128L) {
                                        // The slot index is group times 8 plus slot, so group 2,
                                        // slot 5 reads keys[21].
                                        val id = keys[(group shl 3) + slot]
                                        val old = previous.c(id) as B0.q1_2?
                                        val entry = current.c(id) as B0.r1_2?
                                        val node = entry?.a
                                        // A key that is marked occupied but has no entry or node
                                        // ends the run with a NullPointerException, after a
                                        // message is passed to W5.w_2.K.
                                        if (node == null) {
                                            W5.w_2.K("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val nodeId = node.g
                                        val config = node.d
                                        // With no earlier snapshot for this id, d.f gets the first
                                        // element's string for every property keyed H0.t_2.v. With
                                        // a snapshot, d.f is called only when the first element
                                        // that E6.b_2.x returns for that key differs between old.a
                                        // and config. A missing list or element reaches d.f as the
                                        // string "null".
                                        if (old == null) {
                                            for (property in config as Iterable<Map.Entry<*, *>>) {
                                                val key = property.key
                                                val textKey = H0.t_2.v
                                                if (key == textKey) {
                                                    val list = E6.b_2.x(config, textKey) as List<*>?
                                                    d.f(
                                                        nodeId,
                                                        (if (list != null) list.firstOrNull() as J0.f_2? else null).toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            for (property in config as Iterable<Map.Entry<*, *>>) {
                                                val key = property.key as H0.w_2
                                                val textKey = H0.t_2.v
                                                if (key == textKey) {
                                                    val oldList = E6.b_2.x(old.a, textKey) as List<*>?
                                                    val oldText = if (oldList != null) oldList.firstOrNull() as J0.f_2? else null
                                                    val newList = E6.b_2.x(config, textKey) as List<*>?
                                                    val newText = if (newList != null) newList.firstOrNull() as J0.f_2? else null
                                                    if (oldText != newText) {
                                                        d.f(nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The arithmetic shift moves the next slot's control byte into
                                    // the low 8 bits.
                                    word = word shr 8
                                }
                                // Only the last group can be partial, so the scan ends there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // For each occupied slot of the latest map, the second pass stores under the
                    // same id in previous a new q1_2 built from the entry's a and d.b(). The next
                    // run compares against these values.
                    previous.d()
                    val latest = d.b()
                    val latestKeys = latest.b
                    val latestValues = latest.c
                    val latestMetadata = latest.a
                    val latestLastIndex = latestMetadata.size - 2
                    if (latestLastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = latestMetadata[group]
                            if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                                val slotCount = 8 - ((group - latestLastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val id = latestKeys[index]
                                        val entry = latestValues[index] as B0.r1_2
                                        previous.i(id, B0.q1_2(entry.a, d.b()))
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == latestLastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // d.q and d.r are reset only after both passes have finished.
                    d.q = B0.q1_2(view.semanticsOwner.a(), d.b())
                    d.r = false
                }
            }
            18 -> {
                val reporter = payload as e.l_2
                val pending = reporter.d
                // The pending runnable is cleared after a normal run, so it runs once; if run
                // throws, d keeps its value.
                if (pending != null) {
                    pending.run()
                    reporter.d = null
                }
            }
            19 -> e.o_2.a(payload as e.o_2)
            20 -> (payload as io.appmetrica.analytics.impl.B0_2).o()
            21 -> Ib.a(payload as Ib)
            22 -> (payload as io.appmetrica.analytics.impl.e_2).a()
            23 -> io.appmetrica.analytics.impl.t2_2.a(payload as io.appmetrica.analytics.impl.t2_2)
            24 -> io.appmetrica.analytics.impl.y1_2.a(payload as Array<Any?>)
            25 -> (payload as io.appmetrica.analytics.impl.y1_2).e()
            26 -> {
                val collector = payload as k2.e_2
                // If k throws, collector.h.d() is not reached.
                collector.k(collector.a(), 1028, k2.b_2(26))
                collector.h.d()
            }
            27 -> {
                val renderer = payload as l2.F_2
                // The reset fires once k0 reaches 300000 or more: at 300000, R0 is set and k0
                // returns to 0, while 299999 leaves both unchanged.
                if (renderer.k0 >= 300000L) {
                    (renderer.s.d as l2.I_2).R0 = true
                    renderer.k0 = 0L
                }
            }
            28 -> {
                val latch = payload as o2.f_2
                synchronized(latch.a) {
                    // Once m is set, the countdown stops changing. Otherwise l drops by one: from
                    // 1 it reaches 0 and latch.a() is called, and from 0 it reaches -1 and an
                    // IllegalStateException is stored in n instead. The inner synchronized
                    // re-enters the lock this thread already holds.
                    if (!latch.m) {
                        latch.l -= 1L
                        val remaining = latch.l
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                synchronized(latch.a) {
                                    latch.n = error
                                }
                            } else {
                                latch.a()
                            }
                        }
                    }
                }
            }
            else -> GodotService.a(payload as GodotService)
        }
    }
}
