/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target and an
 * integer kind, and each interface method casts the target to the type that method needs and
 * forwards to one call. Where a method serves several kinds, a when on kind picks the call, and
 * every unmatched kind takes the else branch. A target that does not fit the chosen branch fails
 * at its cast when the callback fires, not when the adapter is built. Two methods hold real logic:
 * c posts a gzipped JSON body over HTTP and turns the outcome into a status, redirect and response
 * result, and onFailure reschedules work with a doubling delay.
 */
package app.adapters

import android.app.usage.UsageStatsManager
import android.location.LocationManager
import android.util.Log
import android.view.Display
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.mbridge.msdk.config.component.vc.VCCpt
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.services.core.webview.WebView
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.U5_2
import io.appmetrica.analytics.impl.Ue
import io.appmetrica.analytics.impl.Ve
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import yads.dn0
import yads.fq3
import yads.hf4
import yads.hj1
import yads.jg1
import yads.m54
import yads.ms0
import yads.o06
import yads.ob3
import yads.pf0
import yads.ty5
import yads.w32
import yads.wa4
import yads.yy5
import yads.z32
import yads.zi3

/**
 * Shared callback implementation; [kind] selects which call is made on [target].
 */
class DispatchAdapter(
    val target: Any,
    val kind: Int,
) : ob3, m54, hj1, dn0, ty5, jg1, FunctionWithThrowable<Any?, Any?>, d5.d_2, l9.w_2,
    ObjectConstructor<Any?>, com.mbridge.msdk.config.activity.backdispatcher.b_2,
    h.b_2, OnApplyWindowInsetsListener, OnSuccessListener<Any?>, OnFailureListener, ActivationBarrierCallback,
    Ve {

    /**
     * Builds a kind 14 adapter from a two-argument function. The cast to Lambda fails for a
     * Function2 that is not a Kotlin lambda. d is the method that reads the target back as a
     * Lambda.
     */
    constructor(function: Function2<*, *, *>) : this(function as Lambda<*>, 14)

    /**
     * Only kind 6 goes to wa4; every other kind, not one fixed value, is sent to VCCpt.
     */
    override fun a_5() {
        when (kind) {
            6 -> wa4.a(target as wa4)
            else -> VCCpt.i(target as VCCpt)
        }
    }

    /**
     * Kind 11 needs a LocationManager, kind 12 an event to encode, and every other kind a
     * UsageStatsManager with an s2_2 target; the value must match the chosen kind.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        11 -> {
            io.appmetrica.analytics.location.impl.u_2.a(
                target as io.appmetrica.analytics.location.impl.u_2,
                value as LocationManager,
            )
        }

        12 -> {
            val event = value as Y7.H_2
            // The event is turned into JSON text, logged, and returned as UTF-8 bytes, so the
            // caller receives bytes rather than the event.
            val json = Y7.I_2.b.i(event)
            Log.d("EventGDTLogger", "Session Event: $json")
            json.toByteArray(Charsets.UTF_8)
        }

        else -> {
            io.appmetrica.analytics.impl.K2_2.b(
                target as io.appmetrica.analytics.impl.s2_2,
                value as UsageStatsManager,
            )
        }
    }

    override fun b(display: Display?) {
        (target as yy5).a(display)
    }

    override fun a(): Boolean = Ue.b(target as Array<String>)

    /**
     * Kind 16 builds through a reflected Constructor; any other kind expects a Class in target and
     * builds from that.
     */
    override fun construct(): Any? = when (kind) {
        16 -> ConstructorConstructor.s(target as Constructor<*>)
        else -> ConstructorConstructor.e(target as Class<*>)
    }

    @Throws(IOException::class)
    override fun c(transportContext: Any?): F9.e_2 {
        val request = transportContext as e5.b_2
        val backend = this.target as e5.c_2
        val url: URL = request.a
        val logTag = u9.d_2.s("CctTransportBackend")
        if (Log.isLoggable(logTag, 4)) {
            Log.i(logTag, String.format("Making request to: %s", url))
        }

        val connection = url.openConnection() as HttpURLConnection

        // Both timeouts are in milliseconds: connecting is capped at 30000 while the read limit
        // comes from the backend's g field.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed here; the Location is handed back in the result so the caller
        // decides whether to resend.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // This header must stay in step with the GZIPOutputStream wrapping below, since the body
        // is always compressed.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        // Asking for gzip is paired with the Content-Encoding check before the body is read.
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // Only writing the request body maps failures to 500/400; later I/O errors are thrown.
        try {
            // Opening the output stream is what connects, so connection and DNS failures surface
            // inside this try.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val stream = backend.a
                    val bufferedWriter = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    // The four JSON writer settings come from stream.d; the cast fails if that
                    // object is not an H7.d_2.
                    val config = stream.d as H7.d_2
                    val jsonWriter =
                        H7.e_2(
                            bufferedWriter,
                            config.a,
                            config.b,
                            config.c,
                            config.d,
                        )
                    jsonWriter.h(request.b)
                    jsonWriter.j()
                    // The BufferedWriter is closed by neither use block, so its text reaches the
                    // gzip stream only through this flush, which runs before the gzip and output
                    // streams close.
                    jsonWriter.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so they must
            // be caught before the IOException branch or they would be reported as 400 instead of
            // 500.
            u9.d_2.p(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e,
            )
            return F9.e_2(HttpURLConnection.HTTP_INTERNAL_ERROR, null as URL?, 0L)
        } catch (e: UnknownHostException) {
            u9.d_2.p(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e,
            )
            return F9.e_2(HttpURLConnection.HTTP_INTERNAL_ERROR, null as URL?, 0L)
        } catch (e: F7.b_2) {
            u9.d_2.p(
                "CctTransportBackend", "Couldn't encode request, returning with 400", e
            )
            return F9.e_2(HttpURLConnection.HTTP_BAD_REQUEST, null as URL?, 0L)
        } catch (e: IOException) {
            u9.d_2.p(
                "CctTransportBackend", "Couldn't encode request, returning with 400", e
            )
            return F9.e_2(HttpURLConnection.HTTP_BAD_REQUEST, null as URL?, 0L)
        }

        val responseCode = connection.responseCode
        val logTag2 = u9.d_2.s("CctTransportBackend")
        if (Log.isLoggable(logTag2, 4)) {
            Log.i(logTag2, String.format("Status Code: %d", responseCode))
        }

        u9.d_2.n(
            connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s"
        )
        u9.d_2.n(
            connection.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s"
        )

        // 307 is a literal because HttpURLConnection defines no constant for it.
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == 307) {
            val redirectedLocation = connection.getHeaderField("Location")
            return F9.e_2(responseCode, URL(redirectedLocation), 0L)
        }

        // Any other non-200 code, such as 404 or 503, is returned as is, with no URL and response
        // 0.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return F9.e_2(responseCode, null as URL?, 0L)
        }

        // The body is unzipped only when the server reports gzip: a 200 with Content-Encoding gzip
        // is read through GZIPInputStream, and a 200 without it is read as plain text. The parsed
        // result's a field becomes the response value.
        return connection.inputStream.use { inputStream ->
            (if ("gzip"
                == connection.getHeaderField("Content-Encoding")
            ) GZIPInputStream(
                inputStream
            ) else inputStream).use { gzipInputStream ->
                val response =
                    f5.u_2.a(BufferedReader(InputStreamReader(gzipInputStream))).a
                F9.e_2(responseCode, null as URL?, response)
            }
        }
    }

    override fun e(chain: p9.j_2): l9.x_2 {
        return io.appmetrica.analytics.networkokhttp.impl.c_2.a(
            target as io.appmetrica.analytics.networkokhttp.impl.d_2, chain
        )
    }

    override fun d() {
        val listener = this.target as Lambda<*>
        // The list in Z.o_2.h is replaced by a value computed from it and the listener while
        // holding Z.o_2.c, so other updates that take the same lock cannot interleave.
        synchronized(Z.o_2.c) {
            Z.o_2.h = CollectionsKt.p(
                (Z.o_2.h as Iterable<*>),
                listener,
            )
        }
    }

    /**
     * Reads k.b() on every call, so a new value applies at once; with k.b() of 2 and f of 1.5 the
     * result is 3.0.
     */
    override fun f(f: Float): Float = (this.target as d1.s_2).k.b() * f

    override fun onActivityResult(value: Any?) {
        PaywallActivity.d(target as PaywallActivity, value as PaywallResult)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            // Kind 20 targets an AndroidWebViewContainer; every other kind expects a WebView.
            20 -> AndroidWebViewContainer.b(target as AndroidWebViewContainer, v, insets)
            else -> WebView.a(target as WebView, v, insets)
        }
    }

    override fun invoke(p1: Any?) {
        // Kind 0 calls a on the w32 target itself, kinds 1 to 4 pass their targets to w32's static
        // a, and every other kind goes to z32; p1 must be an hf4 in every branch.
        when (kind) {
            0 -> (target as w32).a(p1 as hf4)
            1 -> w32.a(target as fq3, p1 as hf4)
            2 -> w32.a(target as pf0, p1 as hf4)
            3 -> w32.a(target as ms0, p1 as hf4)
            4 -> w32.a(target as o06, p1 as hf4)
            else -> z32.a(target as zi3, p1 as hf4)
        }
    }

    override fun onFailure(e: Exception) {
        val biTransportBackend = this.target as h7.e_2
        // Each failure calls a on the backend, then updates the delay in e, then schedules a
        // retry.
        biTransportBackend.a()
        // Retry delay: 30 s at first, then doubled up to 960 s.
        biTransportBackend.e = when {
            // An e of -1 marks no earlier failure. The sequence runs 30, 60, 120, 240, 480; then
            // 480 times 2 is 960, which is not below 960, so it becomes 960 and stays there.
            biTransportBackend.e == -1L -> 30L
            biTransportBackend.e * 2L < 960L -> biTransportBackend.e * 2L
            else -> 960L
        }

        // The retry is a d0.a_2 of kind 11 over the backend, run once on c after e seconds; d
        // takes the new handle, replacing the previous one.
        biTransportBackend.d = biTransportBackend.c.schedule(
            d0.a_2(biTransportBackend, 11),
            biTransportBackend.e, TimeUnit.SECONDS,
        )
    }

    override fun onSuccess(v: Any?) {
        when (kind) {
            // Kind 21 passes the result to a Function1; every other kind hands it to an
            // InMobiSuccessHandler.
            21 -> AndroidAppSetIdDataSource.a(target as Function1<Any?, Unit>, v)
            else -> com.inmobi.media.V1_2.a(target as InMobiSuccessHandler, v)
        }
    }

    override fun onWaitFinished() {
        U5_2.a(target as U5_2)
    }
}
