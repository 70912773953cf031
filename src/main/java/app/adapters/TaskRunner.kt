/*
 * Packs one deferred call into a Runnable. run casts the four captured values to the types the
 * chosen kind needs and passes them to one SDK or internal call. Kinds 0 to 16 each map to one
 * call, and any other value runs the user-data branch at the end. Kind 14 looks up a registered
 * backend, hands a send task to a scheduler and reports the outcome through a callback. A value of
 * the wrong type fails at its cast when run executes, not at construction.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.EditText
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.inmobi.media.ub
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.mbridge.msdk.config.component.load.LoadCpt
import com.mbridge.msdk.config.component.wei.WeiCpt
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.atomic.AtomicMarkableReference
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import org.godotengine.godot.Godot
import org.godotengine.godot.utils.DialogUtils
import org.json.JSONObject
import yads.da6
import yads.gp
import yads.hq4
import yads.iu
import yads.m96
import yads.nj3
import yads.o86
import yads.qb1
import yads.qj3
import yads.rj3
import yads.sa
import yads.tr
import yads.wb1
import yads.wt
import yads.x8
import yads.xi3
import yads.yd4

/**
 * Shared runnable; [kind] selects which call is made with the four captured values.
 */
class TaskRunner(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
) : Runnable {

    /**
     * Reorders its arguments for kind 5: parent goes to first, url to second, head to third. run
     * then calls wb1.a back in head, parent, url, continuation order.
     */
    constructor(
        head: Ref.ObjectRef<*>,
        parent: wb1,
        url: String,
        continuation: qb1,
    ) : this(5, parent, url, head, continuation)

    override fun run() {
        when (kind) {
            0 -> gp.a(first as gp, second as String, third as Ref.ObjectRef<*>, fourth as Function0<*>)
            1 -> iu.a(first as iu, second as String, third as x8, fourth as da6)
            2 -> (first as qj3).a((second as rj3), (third as nj3), (fourth as xi3))
            3 -> sa.a(first as yd4, second as String, third as Map<*, *>, fourth as hq4)
            4 -> tr.a(first as tr, second as String, third as x8, fourth as o86)
            5 -> wb1.a(third as Ref.ObjectRef<*>, first as wb1, second as String, fourth as qb1)
            6 -> wt.a(first as wt, second as String, third as x8, fourth as m96)
            // Kind 7 ignores first; the map and context go to init, and the callback is wrapped
            // together with the same context and false.
            7 -> {
                MintegralMediationAdapter.m.init(
                    second as Map<*, *>,
                    third as Context,
                    P6.P_2(
                        third as Context,
                        fourth as InitializationCompleteCallback,
                        false,
                    ),
                )
            }

            8 -> {
                LoadCpt.h(
                    first as LoadCpt,
                    second as String,
                    third as com.mbridge.msdk.config.component.load.model.a_2,
                    fourth as com.mbridge.msdk.config.component.base.b_2,
                )
            }

            9 -> {
                WeiCpt.i(
                    first as WeiCpt,
                    second as com.mbridge.msdk.config.component.wei.model.a_2,
                    third as ComponentWebView,
                    fourth as com.mbridge.msdk.config.component.base.b_2,
                )
            }

            10 -> ub.a(first as ub, second as String, third as String, fourth as String)
            // Kind 11 passes all four values in the order they were captured.
            11 -> InMobiSdk.a(
                first as Context, second as String, third as JSONObject, fourth as SdkInitializationListener
            )

            12 -> io.appmetrica.analytics.impl.I0_2.a(
                first as io.appmetrica.analytics.impl.I0_2, second as String, third as String, fourth as String
            )

            13 -> io.appmetrica.analytics.impl.O0_2.a(
                first as io.appmetrica.analytics.impl.O0_2, second as String, third as String,
                fourth as PluginErrorDetails
            )

            14 -> {
                val transportContext = second as g5.j_2
                val callback = third as d5.g_2
                val event = fourth as g5.i_2
                val adapter = first as l5.a_2
                val logger = l5.a_2.f
                try {
                    // The backend is looked up by transportContext.a; null means no backend is
                    // registered under that name.
                    val registeredBackend = adapter.c.a(transportContext.a)
                    if (registeredBackend == null) {
                        val message = "Transport backend '" + transportContext.a + "' is not registered"
                        logger.warning(message)
                        // An unregistered backend is reported to the callback as an
                        // IllegalArgumentException, and nothing is scheduled.
                        callback.a(IllegalArgumentException(message))
                    } else {
                        val eventInternal = registeredBackend as e5.c_2
                        // The backend's a turns the event into the value that the E9.p_2 task of
                        // kind 8 carries into the scheduler's n.
                        val send = eventInternal.a(event)
                        (adapter.e as n5.h_2).n(
                            E9.p_2(8, adapter, transportContext, send)
                        )
                        // Success is reported once the task has been handed to n; any exception
                        // from the lookup, conversion or hand-off goes to the catch.
                        callback.a(null)
                    }
                } catch (e: Exception) {
                    // The error is logged and passed to the callback, so every path through this
                    // branch ends with a callback call.
                    logger.warning("Error scheduling event " + e.message)
                    callback.a(e)
                }
            }

            15 -> Godot.g(
                first as Activity, second as String, third as String, fourth as Runnable,
            )

            16 -> DialogUtils.Companion.a(
                first as Activity, second as String, third as String, fourth as EditText
            )

            else -> {
                // Every kind not listed above lands here. first supplies the user id reference and
                // the logger, whose a field resolves the per-session user-data file.
                val dataCollectionArbiter = first as y7.c_2
                @Suppress("UNCHECKED_CAST")
                val ref = dataCollectionArbiter.i as AtomicMarkableReference<String?>
                val sessionId = second as String
                val markupEventLogger = dataCollectionArbiter.d as u7.g_2

                // The file is written only when a user id is set. A null reference skips the
                // write, but the map and list below are still handled.
                if (ref.reference != null) {
                    val userId = ref.reference
                    val userDataFile = markupEventLogger.a.i(sessionId, "user-data")
                    var bufferedWriter: BufferedWriter? = null
                    try {
                        // The id is placed in a fresh u7.f_2, and its toString text is written in
                        // the charset held in u7.g_2.b.
                        val serialized = u7.f_2()
                        serialized.put("userId", userId)
                        val jsonData = serialized.toString()
                        bufferedWriter = BufferedWriter(
                            OutputStreamWriter(
                                FileOutputStream(userDataFile), u7.g_2.b
                            )
                        )
                        bufferedWriter.write(jsonData)
                        bufferedWriter.flush()
                    } catch (e: Exception) {
                        // Build or write failures are logged and not rethrown, so the map and list
                        // steps still run.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        // The writer passed here is null if opening the file failed; the message
                        // is what s7.g_2.b uses if closing fails.
                        s7.g_2.b(bufferedWriter, "Failed to close user metadata file.")
                    }
                }
                val collectionMap = third as Map<*, *>
                // An empty map or list skips its call, so a session with nothing to record reaches
                // neither g nor h.
                if (!collectionMap.isEmpty()) {
                    markupEventLogger.g(sessionId, collectionMap, false)
                }
                val collectionList = fourth as List<*>
                if (!collectionList.isEmpty()) {
                    markupEventLogger.h(sessionId, collectionList)
                }
            }
        }
    }
}
