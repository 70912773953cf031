/*
 * Collects unrelated adapters in one stateless class, plus static helpers in its companion object.
 * The interface overrides mostly return fixed values, cast and forward their input, or pick a
 * coroutine context before building a view. The companion helpers cover several jobs: rewriting ad
 * URLs, hashing and caching a device id in rw0.g, zigzag varint output, regex extraction, path
 * conversion, and deleting GlyphSpans around the cursor. The span deletion first uses two private
 * walkers to widen the range over whole code points, then widens it again to cover every span it
 * finds.
 */
package ads.support

import adresult.LoadedResult

import dramerex.db0
import dramerex.el
import dramerex.gu0
import dramerex.ji3
import dramerex.n30
import dramerex.od1
import dramerex.q9_2
import dramerex.rw0
import dramerex.uk
import dramerex.ut3
import dramerex.vu3
import dramerex.vw2
import dramerex.xu0
import dramerex.yu0

import android.content.Context
import android.net.Uri
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.Selection
import android.webkit.WebChromeClient

import androidx.webkit.BlockingStartUpLocation
import androidx.webkit.WebViewStartUpResult

import checks.Checks

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.games.GamesStatusUtils
import com.google.android.gms.games.internal.zzai
import com.google.android.gms.games.internal.zzao
import com.google.android.gms.internal.common.zzd
import com.google.android.gms.tasks.TaskCompletionSource

import config.ConfigDefaults
import config.ConfigEntry
import config.ConfigRegistry

import enums.EnumLookup

import features.FeatureFlags

import filepaths.FilePaths

import files.ByteSequence
import files.FilePath
import files.TextBuffer

import hsdp.HsdpService
import hsdp.HsdpServiceProxy
import hsdp.HsdpServiceStub

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import media.MediaFormat

import org.json.JSONException
import org.json.JSONObject

import platform.FeatureSwitch

import playcore.BinderAdapter

import reflection.FieldPredicate
import reflection.FieldResultHolder
import app.mediation.ResultHolder

import service.ServiceShutdown

import sessionconfig.SessionSettings

import settings.SettingsData
import settings.SettingsParser

import subtitle.SubtitleParser
import subtitle.SubtitleParserFactory

import textinput.GlyphInputConnection

import textspans.GlyphSpan

import threading.ExecutorSupplier
import threading.WorkerThreadFactory

class AdUtils : WebViewStartUpResult, FieldPredicate, ExecutorSupplier, BinderAdapter, SubtitleParserFactory,
    FeatureSwitch, IntTransform, EnumLookup, SettingsParser, ServiceShutdown, zzd,
    RemoteCall<Api.AnyClient, Any> {

    constructor()

    /**
     * Any argument other than 21 reads the shared config objects. Passing 21 skips them, and so
     * does the no-arg constructor used by INSTANCE.
     */
    constructor(i: Int) {
        when (i) {
            21 -> {}
            else -> {
                // Only touches the shared defaults so they get initialized.
                val entry: ConfigEntry = ConfigDefaults.DEFAULT
                val registry: ConfigRegistry = ConfigRegistry.INSTANCE
            }
        }
    }

    /**
     * These four WebView start-up getters return null, so callers get no timing figures and no
     * blocking locations from this object.
     */
    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return null

    }

    override fun getNonUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? {
        return null

    }

    override fun getTotalTimeInUiThreadMillis(): Long? {
        return null

    }

    override fun getUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? {
        return null

    }

    /**
     * This factory accepts no format: supportsFormat returns false, so callers that check it first
     * never reach this throw.
     */
    override fun createParser(format: MediaFormat): SubtitleParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")

    }

    /**
     * The holder must be a FieldResultHolder, or the cast throws ClassCastException. The check
     * uses exact class equality, so a field declared as a WebChromeClient subclass gives false.
     */
    override fun isWebViewClass(holder: ResultHolder): Boolean {
        return WebChromeClient::class.java == (holder as FieldResultHolder).field.type

    }

    override fun getDefaultValue(format: MediaFormat): Int {
        return 1

    }

    /**
     * Only "features" is required, and getJSONObject throws JSONException when it is missing.
     * Every other key falls back to a default, and a missing "session" object becomes an empty
     * one, which gives 8 custom exception events.
     */
    @Throws(JSONException::class)
    override fun parseSettings(
        metadataParser: SettingsContext,
        json: JSONObject
    ): SettingsData {
        // The version is read and then discarded, so it has no effect on the result.
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute =
            json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase =
            json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)

        val sessionObj =
            if (json.has("session")) {
                json.getJSONObject("session")
            } else {
                JSONObject()
            }
        val sessionData = SessionSettings(
            sessionObj.optInt("max_custom_exception_events", 8),
            false
        )

        val featuresObj = json.getJSONObject("features")
        val features = FeatureFlags(
            1,
            featuresObj.optBoolean("collect_reports", true),
            featuresObj.optBoolean("collect_anrs", false),
            featuresObj.optBoolean("collect_build_ids", false),
        )

        // A present expires_at is used unchanged. Otherwise the value is computed in milliseconds
        // from the clock. With cache_duration absent, that is now plus 3600 * 1000 = 3,600,000.
        // The 1000L keeps the product in Long, so a large duration cannot overflow Int.
        val expiresAtSeconds =
            if (json.has("expires_at")) json.optLong("expires_at") else (System.currentTimeMillis() + cacheDuration * 1000L)
        return SettingsData(
            expiresAtSeconds,
            sessionData,
            features,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )

    }

    override fun isEnabled(): Boolean {
        return true

    }

    override fun shutdown() {}

    /**
     * The action's result is wrapped in xu0. Only a timeout is caught: it becomes yu0(e, 1) and is
     * also handed to the ji3 tracker. Any other exception from the action propagates to the
     * caller.
     */
    suspend fun runWithTimeout(millis: Long, action: suspend () -> Any?): Any {
        return try {
            xu0(withTimeout(millis) { action() })

        } catch (e: TimeoutCancellationException) {
            val failure = yu0(e, 1)

            // The tracker's m flag is cleared before the exception is passed to a().
            val tracker = ji3.a()
            tracker.e().m = false
            tracker.a(e)

            failure

        }

    }

    /**
     * A single-thread executor runs submitted tasks one at a time, in submission order, on threads
     * from WorkerThreadFactory(0).
     */
    override fun createExecutor(): Any {
        val service: ExecutorService = Executors.newSingleThreadExecutor(WorkerThreadFactory(0))
        Checks.checkPresent(service)
        return service

    }

    /**
     * The client must be a zzai and its service a zzao, or the casts throw. The value of c()
     * completes the source through d(). A SecurityException is routed to GamesStatusUtils.a
     * instead of propagating.
     */
    override fun accept(
        client: Api.AnyClient,
        source: TaskCompletionSource<Any>
    ) {
        val gmsClient: BaseGmsClient<*> = client as zzai
        try {
            source.d(
                (gmsClient.service as zzao).c()

            )

        } catch (e: SecurityException) {
            GamesStatusUtils.a(source)

        }
    }

    override fun supportsFormat(format: MediaFormat): Boolean {
        return false

    }

    /**
     * This follows the usual AIDL asInterface pattern. A null binder yields null. A same-process
     * binder whose local interface is an HsdpService is returned as is. Any other binder is
     * wrapped in a proxy that uses the same descriptor.
     */
    override fun asHsdpInterface(binder: IBinder?): Any? {
        val version = HsdpServiceStub.VERSION
        return if (binder == null) null else {
            val local: IInterface? =
                binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService")
            (local as? HsdpService)
                ?: HsdpServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHsdpService")
        }

    }

    /**
     * Codes 0 to 5 map in order. Negative values and values above 5 fall back to UNSPECIFIED, the
     * same as 0.
     */
    override fun toTailoredWarningType(type: Int): Any {
        return when (type) {
            0 -> n30.UNSPECIFIED
            1 -> n30.TAILORED_WARNING_CT_BASE
            2 -> n30.TAILORED_WARNING_CT
            3 -> n30.TAILORED_WARNING_CT_ACCOUNT_INFO
            4 -> n30.TAILORED_WARNING_SUSPICIOUS_BASE
            5 -> n30.TAILORED_WARNING_SUSPICIOUS

            else -> n30.UNSPECIFIED

        }

    }

    /**
     * The context comes from the db0 component. The view is wrapped in a vw2 sized by ad.l(), and
     * the pair is returned inside a LoadedResult.
     */
    suspend fun createAdView(ad: od1): LoadedResult {
        val context = (gu0.a() as db0).w.get() as CoroutineContext

        val adView: vw2 =
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val adSize = ad.l()
                val view = ad.m
                // ad.m must not already have a parent, because ViewGroup.addView throws
                // IllegalStateException for a child that has one.
                vw2(view.context, adSize).also { it.addView(view) }

            } else {
                withContext(context) {
                    val adSize = ad.l()
                    val view = ad.m
                    vw2(view.context, adSize).also { it.addView(view) }

                }

            }

        return LoadedResult(el(ad, adView))

    }

    override fun identityValue(value: Int): Int {
        return value

    }

    companion object {
        /**
         * This shared instance is built with the no-arg constructor, so it does not read the
         * config defaults.
         */
        @JvmField
        val INSTANCE = AdUtils()

        /**
         * The lookup goes through the q9_2.c table. An unknown value throws a plain Exception
         * whose message names AdUtils and the value.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun forValue(value: Int): q9_2 {
            return q9_2.c.get(value) as q9_2?
                ?: throw Exception("Invalid for value enum " + AdUtils::class.java.name + ": " + value)

        }

        @JvmStatic
        fun createDuration(milliseconds: Long): vu3 {
            return vu3.a(ut3(milliseconds))

        }

        /**
         * The ms parameter is placed directly before adurl. "&adurl" is searched first and
         * "?adurl=" second; the second only matches when adurl is the first parameter.
         */
        @JvmStatic
        fun appendMsQueryParam(uri: Uri, value: String): Uri {
            val str = uri.toString()

            var idx = str.indexOf("&adurl")

            if (idx == -1) {
                idx = str.indexOf("?adurl=")

            }

            // The character at idx is kept, and "ms=value&" follows it. For a URI ending
            // "?a=1&adurl=y" with value "5", the result ends "?a=1&ms=5&adurl=y".
            return if (idx != -1) {
                val updatedUrl =
                    StringBuilder(str.length + 2 + value.length + 2)
                        .append(str.substring(0, idx + 1))
                        .append("ms=")
                        .append(value)
                        .append("&")
                        .append(str.substring(idx + 1))
                        .toString()

                Uri.parse(updatedUrl)
            } else {
                // Without adurl, the parameter is appended at the end through the builder, which
                // encodes the value.
                uri.buildUpon().appendQueryParameter("ms", value).build()

            }
        }

        /**
         * Only a non-null value in rw0.g counts as a hit. When md5Hex fails, null is stored, and
         * the next call computes the hash again.
         */
        @JvmStatic
        fun getDeviceIdHash(context: Context): String? {
            val cached = rw0.g.get() as String?

            if (cached != null) {
                return cached

            }

            val adId =
                if (SdkHelpers.useFixedDeviceId().not()) {
                    Settings.Secure.getString(context.contentResolver, "android_id")

                } else {
                    null

                }

            // A null or empty android_id, including the case where a fixed device id is requested,
            // stores the fixed fallback string instead of a hash.
            rw0.g.set(if (adId.isNullOrEmpty()) "B3EEABB8EE11C2BE770B684D95219ECB" else adId.md5Hex())

            return rw0.g.get() as String?

        }

        /**
         * A missing MD5 provider is retried once. After two failures the function returns null.
         */
        @JvmStatic
        fun String.md5Hex(): String? {
            repeat(2) {
                try {
                    // BigInteger(1, …) reads the digest as positive. %032X restores leading zeros,
                    // so a digest starting with byte 0x0A gives "0A…", always 32 uppercase hex
                    // digits.
                    return String.format(
                        Locale.US,
                        "%032X",
                        BigInteger(
                            1,
                            MessageDigest.getInstance("MD5")
                                .also {
                                    it.update(toByteArray(Charsets.UTF_8))

                                }.digest()
                        )
                    )

                } catch (ex: NoSuchAlgorithmException) {
                }

            }

            return null

        }

        /**
         * The SDK version entry is left out when MobileAds.getVersion throws. The other two keys
         * are always present.
         */
        @JvmStatic
        fun getAdapterInfo(): HashMap<String, String> {
            return HashMap<String, String>().apply {
                put("adapter_network_name", "admob")
                runCatching { MobileAds.getVersion().toString() }.getOrNull()?.let {
                    put("adapter_network_sdk_version", it)
                }
                put("adapter_version", "8.6.0.0")

            }
        }

        /**
         * Bytes go to x.a, which must be a ByteArrayOutputStream or the cast throws. Each loop
         * writes one byte from the bits selected by mask.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeVarint(n: Long, x: uk, f: Boolean) {
            val ls = longArrayOf(
                2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L
            )
            val first = ls[0]
            val mask =
                (((first.inv() and ls[1]) or ls[2]) + ((first and ls[3]) or ls[4]) - ls[5] + ls[6]) xor (ls[7] % ls[8])

            val shift = SdkHelpers.combine(1027101999, 1121861623, 2097482120, 23637094) xor 0x47a381c

            // Zigzag encoding when f is true: 1 becomes 2, and -1 becomes (-2) xor (-1) = 1. Small
            // negative numbers therefore stay short.
            var n = if (f) (2 * n) xor (n shr 63) else n

            var count = 1

            // Writes seven bits per byte, setting the high bit while more bytes follow.
            do {
                val longAgain = n and mask

                // The unsigned shift fills with zeros, so even negative input reaches 0 and the
                // loop ends. A signed shift would keep a negative value at -1.
                n = n ushr 7

                val moreBytesRequired: Boolean = !(n == 0L && count >= 0)

                val toBeWritten =
                    if (moreBytesRequired) {
                        ((longAgain.toInt() or 128) shl shift) shr shift

                    } else {
                        longAgain.toInt()

                    }

                (x.a as ByteArrayOutputStream).write(toBeWritten.toByte().toInt())

                count++

            } while (moreBytesRequired == true)

        }

        /**
         * A result of 0 is PackageManager.PERMISSION_GRANTED.
         */
        @JvmStatic
        fun hasPermission(context: Context, permissionName: String): Boolean {
            return context.checkSelfPermission(permissionName) == 0

        }

        /**
         * Returns the first capture group that is not blank, or null when nothing matches or the
         * regex has no group. With regex (a)?(b) on "b", the groups are "" and "b", so the result
         * is "b".
         */
        @JvmStatic
        fun matchFirstGroup(regexString: String, stringToMatch: String): String? {
            return Regex(regexString)
                .find(stringToMatch)
                ?.groupValues
                ?.takeIf { it.size >= 2 }
                ?.drop(1)
                ?.firstNotNullOfOrNull { value ->
                    value.takeIf { it.isNotBlank() }

                }
        }

        /**
         * Returns group 1 of the rw0.i match, or null when there is no match or that group did not
         * take part.
         */
        @JvmStatic
        fun extractAdUnitId(adUnitId: String): String? {
            return rw0.i.find(adUnitId)
                ?.groups
                ?.get(1)
                ?.value

        }

        /**
         * Returns false and deletes nothing unless the editable exists, both limits are
         * non-negative and the cursor is collapsed. Otherwise the range grows by the limits, then
         * grows again to cover every GlyphSpan found in it.
         */
        @JvmStatic
        fun removeSpansAroundSelection(
            inputConnection: GlyphInputConnection,
            editable: Editable?,
            maxBackwardsToDelete: Int,
            maxForwardsToDelete: Int,
            matchWholeSurrogate: Boolean
        ): Boolean {
            if ((editable == null) || (maxBackwardsToDelete < 0) || (maxForwardsToDelete < 0)) return false

            var rangeStart = Selection.getSelectionStart(editable)

            var rangeEnd = Selection.getSelectionEnd(editable)

            if ((rangeStart == -1) || (rangeEnd == -1) || (rangeStart != rangeEnd)) {
                return false

            }

            // In this mode the limits count code points, so a surrogate pair counts as one. A
            // broken pair at either side aborts the whole call.
            if (matchWholeSurrogate) {
                val maxBackwardsLeft = Math.max(maxBackwardsToDelete, 0)

                val backDeletable = editable.run { backIndexFrom(rangeStart, maxBackwardsLeft) }

                val maxForwardsLeft = Math.max(maxForwardsToDelete, 0)

                val forwardsDeletable =
                    editable.run { forwardIndexFrom(rangeEnd, maxForwardsLeft) }

                if ((backDeletable == -1) || (forwardsDeletable == -1)) {
                    return false

                }

                rangeStart = backDeletable

                rangeEnd = forwardsDeletable

            } else {
                // Here the limits count chars, clamped to the text bounds. Cursor 5 with limits 1
                // and 0 gives 4..5.
                rangeStart = Math.max(rangeStart - maxBackwardsToDelete, 0)

                rangeEnd = Math.min(rangeEnd + maxForwardsToDelete, editable.length)

            }


            // Each span found extends the range to its own ends. For range 4..5 and a span at
            // 2..6, the deleted range becomes 2..6.
            editable
                .getSpans(rangeStart, rangeEnd, GlyphSpan::class.java)
                .also {
                    if (it != null && it.isNotEmpty()) {
                        for (span in it) {
                            val start = editable.getSpanStart(span)

                            val end = editable.getSpanEnd(span)

                            rangeStart = Math.min(start, rangeStart)

                            rangeEnd = Math.max(end, rangeEnd)

                        }
                    } else {
                        // A range without any GlyphSpan leaves the text untouched.
                        return false

                    }
                }

            val deleteStart = Math.max(rangeStart, 0)

            val deleteEnd = Math.min(rangeEnd, editable.length)

            // The delete runs inside a batch edit, so the input connection sees a single change.
            inputConnection.beginBatchEdit()

            editable.delete(deleteStart, deleteEnd)

            inputConnection.endBatchEdit()

            return true

        }

        // Walks back over whole code points; -1 when a surrogate pair is broken.
        private fun Editable.backIndexFrom(
            startingRange: Int,
            maxBackwardsDeletable: Int
        ): Int {
            var currentIndex = startingRange

            if ((currentIndex < 0) || (length < currentIndex) || (maxBackwardsDeletable < 0)) {
                return -1

            }

            var deleteHighSurrogate = false

            var leftBackwardDeletable = maxBackwardsDeletable

            // For text "a😀" with the cursor at 3 and a limit of 1, the walk sees the low surrogate
            // at 2 and then the high surrogate at 1, and returns 1. A limit of 0 returns the start
            // unchanged.
            while ((leftBackwardDeletable != 0)) {
                if (--currentIndex < 0) {
                    // Running past the start is allowed only between code points. If a low
                    // surrogate is still waiting for its high half, the pair is broken.
                    return if (deleteHighSurrogate) -1 else 0
                }

                val char = get(currentIndex)

                if (!deleteHighSurrogate) {
                    if (char.isSurrogate()) {
                        if (char.isHighSurrogate()) {
                            return -1

                        }

                        deleteHighSurrogate = (true)

                    } else {
                        leftBackwardDeletable--

                    }
                } else {
                    if (char.isHighSurrogate()) {
                        leftBackwardDeletable--

                        deleteHighSurrogate = (false)

                    } else {
                        return -1

                    }
                }
            }

            return currentIndex

        }

        // Walks forward over whole code points; -1 when a surrogate pair is broken.
        private fun Editable.forwardIndexFrom(
            startingRange: Int,
            maxForwardsDeletable: Int
        ): Int {
            var deletedHighSurrogate = false

            var currentIndex = startingRange

            if ((currentIndex < 0) || (length < currentIndex) || (maxForwardsDeletable < 0)) {
                return -1

            }

            var leftForwardDeletable = maxForwardsDeletable

            // For text "😀a" from 0 with a limit of 1, the walk steps over the high surrogate at 0
            // and the low surrogate at 1, and returns 2, the index after the pair.
            while (leftForwardDeletable != 0) {
                if (currentIndex >= length) {
                    // Reaching the end caps the result at length unless a high surrogate is still
                    // waiting for its low half.
                    return if (deletedHighSurrogate) -1 else length

                }

                val char = get(currentIndex)

                if (!deletedHighSurrogate) {
                    if (char.isSurrogate()) {
                        if (char.isLowSurrogate()) {
                            return -1

                        }

                        deletedHighSurrogate = (true)

                    } else {
                        leftForwardDeletable--

                    }
                } else {
                    if (char.isLowSurrogate()) {
                        leftForwardDeletable--

                        deletedHighSurrogate = (false)

                    } else {
                        return -1

                    }
                }
                currentIndex += 1

            }

            return currentIndex

        }

        /**
         * The string is written into a TextBuffer, and FilePaths.toPath builds the path,
         * normalizing it only when asked.
         */
        @JvmStatic
        fun String.toSourcePath(normalize: Boolean): FilePath {
            val slash: ByteSequence = FilePaths.SLASH
            val buffer = TextBuffer()
            buffer.writeText(this)
            return FilePaths.toPath(buffer, normalize)

        }

        /**
         * The File's string form is converted without normalization.
         */
        @JvmStatic
        fun File.toSource(): FilePath {
            val separator = FilePath.SEPARATOR
            return toString().toSourcePath(false)

        }
    }
}
