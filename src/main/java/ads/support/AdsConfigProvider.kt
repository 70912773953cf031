/*
 * A singleton that implements many unrelated callback and provider interfaces in one object,
 * answering most of them with no-ops or fixed values. Its working parts are a shared 91-entry
 * table with a signed piecewise-linear lookup, a mapping from result subtypes to km0 states, a
 * stack trace trimmer, a remote-call bridge into a TaskCompletionSource, and get(), which builds a
 * ScheduleConfig with settings for each delivery priority. The object holds no fields, and the
 * table it exposes lives in TableCache.
 */
package ads.support

import dramerex.km0
import dramerex.km1
import dramerex.qu0
import dramerex.su0
import dramerex.v1_2
import dramerex.xu0
import dramerex.yu0
import ads.tasks2.ErrorCode
import app.mediation.EventTracker
import app.mediation.WebViewArg
import app.mediation.WebViewHandle
import enums.EnumLookup
import factories.ObjectFactory
import hooks.LifecycleHook
import listeners.StateListener
import providers.Provider2
import scaling.TableCache
import scheduling.ConfigValue
import scheduling.ScheduleConfig
import scheduling.ScheduleFlag
import tracking.Tracker
import transport.DeliveryPriority

import android.os.SystemClock
import android.view.View
import android.webkit.WebView

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.games.internal.zzai
import com.google.android.gms.games.internal.zzao
import com.google.android.gms.internal.ads_identifier.zzh
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CancellationException

import kotlin.math.abs
import kotlin.math.sign

import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface
import org.json.JSONObject

object AdsConfigProvider :
    SpeculativeLoadingConfigBoundaryInterface,
    LifecycleHook,
    EventTracker,
    ObjectFactory,
    Provider2,
    SuccessContinuation<Void, Boolean>,
    ResultCallback,
    StateListener,
    EnumLookup,
    zzh,
    RemoteCall<Api.AnyClient, Any?> {

    /**
     * These three speculative-loading getters have no value to give and throw NullPointerException
     * on every call, so any caller that reads them gets an exception.
     */
    override fun getMaxPrerenders(): Int = throw NullPointerException()
    override fun getMaxPrefetches(): Int = throw NullPointerException()
    override fun getPrefetchTTLSeconds(): Int = throw NullPointerException()

    // Shared 91-entry table, created on first access.
    @JvmStatic
    val table: FloatArray
        get() = TableCache.table
            ?: FloatArray(91).also { TableCache.table = it }

    /**
     * Maps |t| through the (xs, ys) table with linear interpolation, keeping the sign of t.
     * Beyond the last entry the last ratio ys/xs is applied to t.
     */
    @JvmStatic
    fun interpolate(t: Float, xs: FloatArray, ys: FloatArray): Float {
        // Only the magnitude is looked up, and the sign is put back at the end, so the table
        // describes the positive half and the curve is odd-symmetric.
        val absT = abs(t)
        val sign = sign(t)

        // Arrays.binarySearch needs xs sorted ascending; on a miss it returns -(insertionPoint) -
        // 1, which the branches below decode.
        val index = Arrays.binarySearch(xs, absT)

        return when {
            index >= 0 -> sign * ys[index]

            -index - 2 >= xs.size - 1 -> {
                // Reached when the insertion point is xs.size, meaning |t| lies past the last x.
                // With xs = [1, 2], ys = [10, 30] and t = -3, index is -3 and the result is 30 / 2
                // * -3 = -45. t already carries its sign, so no sign factor is applied here. An
                // empty xs also reaches this branch and fails on xs[-1].
                val x1 = xs[xs.size - 1]
                val y1 = ys[xs.size - 1]
                if (x1 == 0f) 0f else y1 / x1 * t
            }

            else -> {
                // The insertion point is the first x above |t|. With xs = [1, 2], ys = [10, 30]
                // and t = 1.5, index is -2, so upper = 1 and lower = 0.
                val upper = -index - 1
                val lower = upper - 1
                // Below xs[0] the segment starts at the origin (0, 0). With the same table and t =
                // 0.5, the result is 0 + (10 - 0) * 0.5 = 5.
                val (x0, x1, y0, y1) = if (lower == -1) {
                    listOf(0f, xs[0], 0f, ys[0])
                } else {
                    listOf(xs[lower], xs[upper], ys[lower], ys[upper])
                }
                // Two equal x values would divide by zero, so alpha falls back to 0 and the lower
                // y is returned.
                val alpha = if (x1 == x0) 0f else (absT - x0) / (x1 - x0)
                // Continuing t = 1.5: alpha = 0.5, giving (30 - 10) * 0.5 + 10 = 20, times sign 1.
                sign * ((y1 - y0) * alpha.coerceIn(0f, 1f) + y0)
            }
        }
    }

    /**
     * Returns a new Tracker on every call.
     */
    override fun createTracker(): Any = Tracker()

    /**
     * All JavaScript and view hooks in this object accept their arguments and do nothing.
     */
    override fun onJsMessage(json: JSONObject, view: WebView?, call: WebViewHandle, data: Any?) {}

    override fun onJsUpdate(json: JSONObject, view: WebView?, data: Any?) {}

    override fun onJsNotify(json: JSONObject, view: WebView?, arg: WebViewArg, data: Any?) {}

    override fun onJsCallback(json: JSONObject, view: WebView?, call: WebViewHandle, data: Any?) {}

    override fun onJsRequest(json: JSONObject, view: WebView?, data: Any?) {}

    override fun onJsPrompt(json: JSONObject, view: WebView?, data: Any?) {}

    override fun onEvent(type: Int, event: Serializable?) {}

    /**
     * Ignores the incoming result and always yields an already completed task holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Falls back to km1.UNRECOGNIZED whenever km1.a finds no constant for the value.
     */
    override fun toEnum(value: Int): Any {
        return km1.a(value) ?: km1.UNRECOGNIZED
    }

    @JvmStatic
    fun mapResultToState(result: PlacementScope): km0 {
        return when (result) {
            is xu0 -> km0.FILL
            is yu0 -> km0.TIMEOUT
            is qu0 -> {
                if (result.c_3 is CancellationException) {
                    km0.CANCELLED
                } else {
                    km0.EXCEPTION
                }
            }

            is su0 -> {
                val code = result.c.l0()

                val internalError = ErrorCode.INTERNAL_ERROR
                when (code) {
                    7 -> km0.NOT_FOUND
                    3 -> km0.NO_FILL
                    else -> km0.ERROR
                }
            }

            else -> km0.ERROR
        }
    }

    @JvmStatic
    @Throws(Exception::class)
    fun enumForValue(value: Int): v1_2 {
        // An absent entry in v1_2.c ends in an Exception whose message holds AdsConfigProvider's
        // class name and the rejected value.
        return v1_2.c.get(value) as v1_2?
            ?: throw Exception("Invalid value for enum " + AdsConfigProvider::class.java.name + ": " + value)
    }

    override fun elapsedRealtime(): Long {
        // Uses the monotonic clock since boot, which keeps counting through deep sleep and does
        // not jump when the wall clock is changed.
        return SystemClock.elapsedRealtime()
    }

    override fun onViewEvent(
        json: JSONObject,
        bundle: View?,
        data: Any?
    ) {
    }

    override fun onViewJs(json: JSONObject, bundle: View?, data: Any?) {
    }

    override fun onReset() {
    }

    // Keeps the first and last 512 frames of traces longer than 1024 frames.
    override fun trimStackTrace(stack: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 frames or fewer come back as the same array, not a copy.
        if (stack.size <= 1024) {
            return stack
        }
        // For a 2000-frame trace, frames 0–511 and 1488–1999 fill the 1024 slots, and the 976
        // middle frames are dropped.
        val rv = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stack, 0, rv, 0, 512)
        System.arraycopy(
            (stack as Array<StackTraceElement?>?)!!,
            stack.size - 512,
            (rv as Array<StackTraceElement?>?)!!,
            512,
            512
        )
        @Suppress("UNCHECKED_CAST")
        return rv as Array<StackTraceElement>
    }

    override fun accept(
        client: Api.AnyClient,
        output: TaskCompletionSource<Any?>
    ) {
        // The client must be a zzai whose service is a zzao, or the casts throw ClassCastException
        // before output is touched. The value from e() is then handed to output.d.
        output.d(((client as zzai).service as zzao).e())
    }

    /**
     * Every call builds a fresh ScheduleConfig on ClockSource(5), with one ConfigValue per
     * priority: DEFAULT gets 30000 and 86400000 with no flags, HIGHEST gets 1000 and 86400000 with
     * no flags, and VERY_LOW gets 86400000 twice and requires DEVICE_IDLE.
     */
    override fun get(): Any {
        val clock = ClockSource(5)
        val configMap: MutableMap<DeliveryPriority, ConfigValue> = HashMap()
        val defaultFlags = Collections.emptySet<ScheduleFlag>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        configMap[DeliveryPriority.DEFAULT] = ConfigValue(
            30000L,
            86400000L,
            defaultFlags
        )
        val highestFlags = Collections.emptySet<ScheduleFlag>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        configMap[DeliveryPriority.HIGHEST] = ConfigValue(
            1000L,
            86400000L,
            highestFlags
        )
        if (Collections.emptySet<ScheduleFlag>() == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(ScheduleFlag.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        configMap[DeliveryPriority.VERY_LOW] = ConfigValue(
            86400000L,
            86400000L,
            idleFlags
        )
        // The map holds three keys, so this passes only while DeliveryPriority has no more than
        // three constants. A new constant without an entry above makes every get() throw.
        if (configMap.keys.size < DeliveryPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return ScheduleConfig(clock, configMap)
    }
}
