/*
 * Runs one deferred action, chosen by an integer kind, using two stored values and an int index.
 * Most kinds forward to static handlers. Kinds 5, 6, 7 and 10 hold their logic inline: listener
 * notification, result delivery keyed by request code, reporting a failed intent-sender launch,
 * and collecting one input of an aggregating future.
 */
package dispatch

import activity.ActivityRegistry
import activityresult.CallbackEntry
import callbacks.IndexedCallback
import concurrent.AggregatingFuture
import concurrent.ListeningFuture
import contract.ImmediateResult
import events.CallbackOwner
import futures.FutureValues
import listeners.ListenerEntry
import listeners.ListenerEvent

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View

import com.inmobi.media.Ej
import com.inmobi.media.ib
import com.inmobi.media.ik
import com.inmobi.media.t2_2
import com.poingstudios.godot.admob.ads.PoingGodotAdMobRewardedAd
import com.poingstudios.godot.admob.ads.PoingGodotAdMobRewardedInterstitialAd
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException

import org.godotengine.godot.Dictionary
import org.godotengine.godot.Godot

import yads.ob3
import yads.rb3

/**
 * What index means depends on kind: a request code, a listener flag, an input position, or a plain
 * argument to a handler.
 */
class DispatchRunnable private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val index: Int,
) : java.lang.Runnable {

    constructor(sender: t2_2, request: Ej, id: Int) : this(1, sender, request, id)

    /**
     * This overload takes second, index, first, kind in that order, while the next takes index
     * third. The position of the Int argument therefore decides which constructor a call uses.
     */
    constructor(second: Any?, index: Int, first: Any?, kind: Int) : this(kind, first, second, index)

    constructor(second: Any?, first: Any?, index: Int, kind: Int) : this(kind, first, second, index)

    override fun run() {
        when (kind) {
            0 -> ib.a(second as Ej, first as ib, index)
            1 -> t2_2.a(first as t2_2, second as Ej, index)
            2 -> PoingGodotAdMobRewardedAd.c(
                second as Dictionary, first as PoingGodotAdMobRewardedAd, index)
            3 -> PoingGodotAdMobRewardedInterstitialAd.c(
                second as Dictionary, first as PoingGodotAdMobRewardedInterstitialAd, index)
            4 -> SdkProperties.d(
                second as InitializationListener, index, first as String)
            // notify every listener that is not released and invoke the event on it
            5 -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added or removed
                // during the loop do not affect this pass.
                val set = second as CopyOnWriteArraySet<ListenerEntry>
                for (holder in set) {
                    if (holder.released) continue
                    // An index of -1 records no flag. Any other value is added to the entry's
                    // flags before the event runs.
                    if (index != -1) holder.flags.add(index)
                    holder.pendingIterationEvent = true
                    (first as ListenerEvent).invoke(holder.listener)
                }
            }
            // deliver a result to its registered callback, or keep it pending
            6 -> {
                val reg = second as ActivityRegistry
                val output = first as ImmediateResult
                val key = reg.requestCodeToKey[index] as String?
                if (key != null) {
                    val info = reg.keyToCallback[key] as CallbackEntry?
                    val callback = info?.callback
                    val value = output.value
                    // When no callback is registered for the key, the value is stored in
                    // parsedPendingResults and any pendingResults entry under that key is dropped.
                    if (callback == null) {
                        reg.pendingResults.remove(key)
                        reg.parsedPendingResults.put(key, value)
                    } else if (reg.launchedKeys.remove(key)) {
                        callback.onActivityResult(value)
                    }
                }
            }
            // report a failed intent-sender launch as a result
            7 -> {
                val reg = second as ActivityRegistry
                val ex = first as IntentSender.SendIntentException
                // The exception is sent as an extra on a result intent and dispatched with code 0.
                // A failed launch therefore takes the same dispatchResult path as any other
                // result.
                val intent = Intent(
                    "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", ex)
                reg.dispatchResult(index, 0, intent)
            }
            8 -> ((second as CallbackOwner).callback as IndexedCallback).onEvent(index, first as Serializable)
            9 -> (second as ik).onGreatestScrollPercentageIncreased(index, first as Bundle)
            // collect the value of one input future once it has completed
            10 -> {
                val combined = first as ListeningFuture
                val outer = second as AggregatingFuture
                // decrementAndMaybeComplete sits in finally, so it runs exactly once per run
                // whether this input was cancelled, yielded a value or failed.
                try {
                    // A cancelled input clears the aggregate's inputFutures and cancels the
                    // aggregate with interruption disabled.
                    if (combined.isCancelled) {
                        outer.inputFutures = null
                        outer.cancel(false)
                    } else try {
                        outer.collectValue(index, FutureValues.getDoneValue(combined))
                    } catch (ex: ExecutionException) {
                        outer.handleFailure(ex.cause)
                    } catch (t: Throwable) {
                        outer.handleFailure(t)
                    }
                } finally {
                    outer.decrementAndMaybeComplete(null)
                }
            }
            11 -> Godot.a(
                second as View, index, first as Godot)
            else -> rb3.a(
                second as CopyOnWriteArraySet<*>, index, first as ob3)
        }
    }
}
