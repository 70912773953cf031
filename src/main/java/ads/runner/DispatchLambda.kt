package ads.runner

import A.m_2
import A0.p_2
import M7.f7_2
import P.F0_2
import P.Q_2
import P.S_2
import P.d0_2
import P.p0_2
import P.y0_2
import Q0.D_2
import U2.l_2
import X8.B_2
import X8.K_2
import X8.y_2
import Y8.k_2
import Z.x_2
import dramerex.bs3
import dramerex.cs0
import dramerex.d73
import dramerex.du0
import dramerex.dv0
import dramerex.et0
import dramerex.fh1
import dramerex.fq
import dramerex.go
import dramerex.ht
import dramerex.iq3
import dramerex.iu0
import dramerex.j01
import dramerex.ji
import dramerex.ji3
import dramerex.jr0
import dramerex.kz2
import dramerex.l11
import dramerex.lw0
import dramerex.mi3
import dramerex.ph0
import dramerex.pu
import dramerex.pu0
import dramerex.qv2
import dramerex.s8_2
import dramerex.t11
import dramerex.th3
import dramerex.tu2
import dramerex.um0
import dramerex.ur2
import dramerex.vn2
import dramerex.w20
import dramerex.wv0
import dramerex.xu0
import dramerex.yr
import dramerex.zi3
import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import b1.t_2
import ads.support.C2_2
import ads.support.G3_2
import ads.support.w1_2
import com.google.android.gms.internal.appset.zzr
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.Collections
import kotlin.jvm.internal.Lambda
import kotlin.text.StringsKt
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import n.E_2
import java.util.concurrent.CancellationException

/**
 * Shared function object behind many small lambdas; [classId] selects which body runs against [target].
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val classId: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val fileInvoke = (target as m_2).invoke() as File
                // The extension must equal "preferences_pb" exactly, otherwise this throws instead
                // of returning the file.
                if (fileInvoke.extension != "preferences_pb") {
                    throw IllegalStateException("File extension for file: " + fileInvoke + " does not match required extension for Preferences file: preferences_pb")
                }
                fileInvoke
            }
            1 -> {
                val state = target as p0_2
                val map = E_2<Any, Any>(state.a.size)
                val entries = state.a
                val size = entries.size
                for (i in 0 until size) {
                    val entry = entries[i] as S_2
                    var value: Any = entry
                    // Entries with a non-null b are keyed by the (a, b) pair, so equal a values
                    // with different b stay separate.
                    val key: Any = if (entry.b != null) Q_2(entry.a, entry.b) else entry.a
                    // A negative slot means the key is absent, and its bitwise inverse is the
                    // index to insert at.
                    val slot = map.e(key)
                    val isNew = slot < 0
                    val existing = if (isNew) null else map.c[slot]
                    // The first duplicate turns the stored value into a two-element list, and
                    // later duplicates are appended to that list in entry order.
                    if (existing != null) {
                        if (existing is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            (existing as MutableList<Any?>).add(value)
                            value = existing
                        } else {
                            value = mutableListOf(existing, value)
                        }
                    }
                    if (isNew) {
                        val insertAt = slot.inv()
                        map.b[insertAt] = key
                        map.c[insertAt] = value
                    } else {
                        map.c[slot] = value
                    }
                }
                d0_2(map)
            }
            2 -> {
                val recomposer = target as F0_2
                // The awaiter is taken under the lock but resumed after the lock is released.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.t()
                    // At or below ShuttingDown, the awaiter is never resumed and the call fails
                    // instead.
                    if ((recomposer.r.value as y0_2) <= y0_2.ShuttingDown) {
                        throw kotlinx.coroutines.CancellationException("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d)
                    }
                    awaiter
                }
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }
            3 -> {
                val view = (target as f7_2).e as View
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            4 -> BaseInputConnection((target as D_2).a, false)
            5 -> arrayOfNulls<S3.c_2>((target as Array<Flow<*>>).size)
            6 -> {
                val brush = target as U0.b_2
                if ((brush.e.value as h0.f_2).a != 9205357640488583168L) {
                    val sizeState = brush.e
                    if (!h0.f_2.e((sizeState.value as h0.f_2).a)) {
                        val size = (sizeState.value as h0.f_2).a
                        return brush.c.createShader_uvyYCjk(size)
                    }
                }
                // Without a usable size no shader is created, and null is returned.
                null
            }
            7 -> {
                val holder = target as Y.b_2
                val codec = holder.c
                // A null f fails here before the codec is called.
                val value = holder.f ?: throw IllegalArgumentException("Value should be initialized")
                codec.d(holder, value)
            }
            8 -> {
                val resourceFileSystem = target as Y8.g_2
                val classLoader = resourceFileSystem.b
                val fileSystem = resourceFileSystem.c_3
                val directoryUrls: List<URL> = Collections.list(classLoader.getResources(""))
                val directoryRoots = ArrayList<Pair<Any?, Any?>>()
                for (url in directoryUrls) {
                    // Only "file:" URLs are kept as directory roots, and other protocols are
                    // dropped.
                    val pair = if (url.protocol != "file") null else fileSystem to G3_2.v(File(url.toURI()))
                    if (pair != null) {
                        directoryRoots.add(pair)
                    }
                }
                val manifestUrls: List<URL> = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<Any?, Any?>>()
                for (url in manifestUrls) {
                    val string = url.toString()
                    var pair: Pair<Any?, Any?>? = null
                    if (StringsKt.U(string, "jar:file:")) {
                        val bangIndex = StringsKt.A(6, string, "!")
                        if (bangIndex != -1) {
                            // substring(4, ...) drops the "jar:" prefix. For
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" this leaves
                            // "file:/a/b.jar".
                            val zipPath: y_2 = G3_2.v(File(URI.create(string.substring(4, bangIndex))))
                            val entryFilter = Y8.f_2.i
                            val zipFileSystem = fileSystem.g(zipPath).use { handle ->
                                // Scan backwards for the end of central directory record.
                                var scanPosition = handle.f() - 22
                                // 22 bytes is the smallest possible end record, so a shorter file
                                // is rejected before any read.
                                if (scanPosition < 0L) {
                                    throw IOException("not a zip: size=" + handle.f())
                                }
                                // The record's comment length is a 16-bit field, so the record
                                // cannot start more than 65536 bytes before the last possible
                                // start. For a 100000-byte file the scan runs from 99978 down to
                                // 34442.
                                val stopPosition = Math.max(scanPosition - 65536L, 0L)
                                lateinit var source: B_2
                                var diskNumber = 0
                                var centralDirectoryDisk = 0
                                var entriesOnDisk = 0L
                                var totalEntries = 0L
                                while (true) {
                                    source = W3.f_2.m(handle.g(scanPosition))
                                    try {
                                        if (source.k() == 101010256) {
                                            // Fields are read as signed shorts and masked to their
                                            // unsigned 16-bit value. A raw value of -1 becomes
                                            // 65535.
                                            diskNumber = source.m().toInt() and 0xffff
                                            centralDirectoryDisk = source.m().toInt() and 0xffff
                                            entriesOnDisk = (source.m().toInt() and 0xffff).toLong()
                                            totalEntries = (source.m().toInt() and 0xffff).toLong()
                                            break
                                        }
                                    } catch (e: Throwable) {
                                        source.close()
                                        throw e
                                    }
                                    source.close()
                                    scanPosition -= 1L
                                    if (scanPosition < stopPosition) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                var commentLength = 0
                                lateinit var record: M6.f_2
                                try {
                                    // Only single-disk archives are accepted, where entries on
                                    // this disk equal total entries and both disk numbers are 0.
                                    if (entriesOnDisk != totalEntries || diskNumber != 0 || centralDirectoryDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the 4-byte central directory size, which is not needed
                                    // here.
                                    source.skip(4L)
                                    // The offset is unsigned 32-bit, so it is masked to stay
                                    // non-negative above 2^31.
                                    val centralDirectoryOffset = source.k().toLong() and 0xffffffffL
                                    commentLength = source.m().toInt() and 0xffff
                                    record = M6.f_2(commentLength, entriesOnDisk, centralDirectoryOffset)
                                    source.o(commentLength.toLong())
                                } catch (e: Throwable) {
                                    source.close()
                                    throw e
                                }
                                source.close()
                                // A zip64 locator, if present, sits just before the end record.
                                val locatorPosition = scanPosition - 20
                                // The locator is 20 bytes, so it can only exist when there is room
                                // before the end record.
                                if (locatorPosition > 0L) {
                                    W3.f_2.m(handle.g(locatorPosition)).use { locatorSource ->
                                        if (locatorSource.k() == 117853008) {
                                            val locatorDisk = locatorSource.k()
                                            val zip64RecordOffset = locatorSource.l()
                                            // The total disk count must be exactly 1.
                                            if (locatorSource.k() != 1 || locatorDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            W3.f_2.m(handle.g(zip64RecordOffset)).use { zip64Source ->
                                                val signature = zip64Source.k()
                                                if (signature != 101075792) {
                                                    throw IOException("bad zip: expected " + k_2.b(101075792) + " but was " + k_2.b(signature))
                                                }
                                                // Skips the 8-byte record size and the two 2-byte
                                                // version fields.
                                                zip64Source.skip(12L)
                                                val zip64DiskNumber = zip64Source.k()
                                                val zip64CentralDirectoryDisk = zip64Source.k()
                                                val zip64EntriesOnDisk = zip64Source.l()
                                                if (zip64EntriesOnDisk != zip64Source.l() || zip64DiskNumber != 0 || zip64CentralDirectoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size.
                                                zip64Source.skip(8L)
                                                val zip64CentralDirectoryOffset = zip64Source.l()
                                                // The zip64 count and offset replace the 32-bit
                                                // values, while the comment length comes from the
                                                // end record.
                                                record = M6.f_2(commentLength, zip64EntriesOnDisk, zip64CentralDirectoryOffset)
                                            }
                                        }
                                    }
                                }
                                val centralDirectoryStart = record.b
                                val zipEntries = ArrayList<Y8.h_2>()
                                W3.f_2.m(handle.g(centralDirectoryStart)).use { directorySource ->
                                    val entryCount = record.a
                                    var read = 0L
                                    while (read < entryCount) {
                                        val zipEntry = k_2.c(directorySource)
                                        // Each entry's local header must lie before the central
                                        // directory, otherwise the archive is rejected.
                                        if (zipEntry.g >= centralDirectoryStart) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (entryFilter.invoke(zipEntry) as Boolean) {
                                            zipEntries.add(zipEntry)
                                        }
                                        read += 1L
                                    }
                                }
                                K_2(zipPath, fileSystem, k_2.a(zipEntries))
                            }
                            pair = zipFileSystem to Y8.g_2.e
                        }
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                // Directory roots come before jar roots in the result.
                directoryRoots + jarRoots
            }
            9 -> {
                do {
                    val observer = target as Z.y_2
                    synchronized(observer.f) {
                        // The c_3 flag stops a nested call from draining the same pending list
                        // again while it is already being drained.
                        if (!observer.c_3) {
                            observer.c_3 = true
                            try {
                                val pending = observer.f
                                val count = pending.e
                                if (count > 0) {
                                    val items = pending.c
                                    var index = 0
                                    do {
                                        val signal = items[index] as x_2
                                        val set = signal.g
                                        val elements = set.b
                                        val metadata = set.a
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var word = metadata[group]
                                                // Skip groups in which no slot is occupied.
                                                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                    // This gives 8 slots for every group before the last
                                                    // and 7 for the last group. With lastGroup = 2,
                                                    // group 0 gives 8 - (1 ushr 31) = 8 and group 2
                                                    // gives 8 - (-1 ushr 31) = 7.
                                                    val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                    for (slot in 0 until slots) {
                                                        // A clear high bit in a slot's metadata byte marks
                                                        // the slot as occupied.
                                                        if ((word and 0xffL) < 128L) {
                                                            val element = elements[(group shl 3) + slot]
                                                            signal.a.invoke(element)
                                                        }
                                                        // Shifts the next slot's metadata byte into the low
                                                        // 8 bits.
                                                        word = word shr 8
                                                    }
                                                    // A partial count only happens in the last group, so
                                                    // the scan ends there.
                                                    if (slots != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        set.e()
                                    } while (++index < count)
                                }
                            } finally {
                                // This is reset in finally so that a throwing callback does not
                                // leave later drains permanently skipped.
                                observer.c_3 = false
                            }
                        }
                    }
                } while (Z.y_2.a(target as Z.y_2))
                Unit
            }
            10 -> (target as bs3).c.a("gads:use_gma_profile:enabled", false, go.b) as Boolean
            11 -> {
                var asString = ""
                var errors: List<String>? = null
                // If "params" is absent, the initial empty string is passed on. If "csrb_errors"
                // is absent, errors stays null.
                for ((key, value) in (target as JsonObject).entrySet()) {
                    if (key == "params") {
                        asString = value.asString
                        continue
                    }
                    if (key == "csrb_errors") {
                        errors = StringsKt.O(value.asString, arrayOf(","), 0, 6)
                    }
                }
                d73(asString, errors)
            }
            12 -> {
                val header = target as l_2
                "variations header: " + (header.e as yr) + ", " + (header.f as ht)
            }
            13 -> HsdpDeepLinkServiceFactory.create((target as j01).a)
            14 -> "Creating Thread with priority offset " + (target as Int)
            15 -> zzr((target as ji).a)
            16 -> {
                (target as et0).a(pu.CLOSE_BUTTON)
                Unit
            }
            17 -> (target as iq3).e.a("gads:startup_webview_during_initialization:enabled", false, go.b) as Boolean
            18 -> {
                val factory = target as l11
                val providers = factory.a
                // The flag in e decides whether the builder comes from c or from b.
                val builder: C2_2 = if (providers.e.value as Boolean) providers.c.get() as C2_2 else providers.b.get() as C2_2
                val interceptor = factory.c
                // The interceptor and the listener are each added only when non-null, with the
                // interceptor first.
                if (interceptor != null) {
                    builder.a(interceptor)
                }
                val listener = factory.b
                if (listener != null) {
                    builder.a(listener)
                }
                builder
            }
            19 -> "Ad Request Signals: " + (target as qv2).t
            20 -> {
                val provider = target as w20
                val deviceTier = provider.g
                val flags = provider.b
                // Without g, the result depends only on the fallback flag, and it is true when
                // there are no flags at all.
                if (deviceTier == null) {
                    return flags == null || flags.a("gads:use_cronet_fallback_provider_for_offline_client:enabled", true, go.b) as Boolean
                }
                if (flags == null || flags.a("gads:initialize_device_tier_manager_in_cronet_provider:enabled", true, go.b) as Boolean) {
                    provider.g.b()
                }
                val thresholdFlags = provider.b
                // When flags are missing, jr0.B is used as the threshold. The result is true when
                // the device value is at or below it.
                val memoryThreshold = if (thresholdFlags == null) jr0.B else (thresholdFlags.a("gads:cronet_fallback_device_memory_threshold", jr0.B, go.f) as Number).toInt()
                (provider.g.b.get() as ph0).number <= memoryThreshold
            }
            21 -> "CSRB buildSdkCoreAdUrlResult: " + (target as fq)
            22 -> "Pre break glass URL result: " + (target as xu0).b
            23 -> {
                val clientProviders = target as t11
                val options = clientProviders.d.a()
                val extras = options?.c
                // A "force_use_cronet" extra set to true wins over the flag.
                val forced = extras != null && extras.getBoolean("force_use_cronet")
                forced || clientProviders.a.a("gads:use_cronet_for_http_client:enabled", false, go.b) as Boolean
            }
            24 -> {
                val initializer = target as um0
                val tracer = initializer.c_3
                val event = wv0.CUI_NAME_INIT_FIREBASE_ANALYTICS
                val metadata = mi3(ur2(), fh1(), tu2(), s8_2())
                // The trace variant depends on whether ji3.b().a is null.
                val trace: th3 = if (ji3.b().a == null) {
                    kz2.a(tracer, event, emptyList(), metadata)
                } else {
                    ji3.a(event, emptyList(), true)
                }
                trace.use { span ->
                    try {
                        var analytics: Any?
                        try {
                            val flags = initializer.d
                            // When the integration flag is off, null is returned without any
                            // reflective lookup.
                            if (!(flags.a("gads:firebase_analytics_integration:enabled", true, go.b) as Boolean)) {
                                return@use null
                            }
                            // Any exception from the reflective lookup is logged at level 4 and
                            // treated as no instance.
                            analytics = Class.forName(initializer.d.Q()).getMethod("getInstance", Context::class.java).invoke(null, initializer.a)
                        } catch (e: Exception) {
                            zi3.a(4, "Exception while getting Firebase Analytics SDK instance", e)
                            analytics = null
                        }
                        // Only a pu0 instance is passed to zi3.a, but the result is returned
                        // either way.
                        if (analytics is pu0) {
                            zi3.a(analytics, false)
                        }
                        analytics
                    } catch (e: Throwable) {
                        span.b(e)
                        // w1_2 is rethrown unchanged, ahead of any wrapping.
                        if (e is w1_2) {
                            throw e
                        }
                        // Cancellations are passed to span.b but not to span.a. Every other
                        // failure reaches both.
                        if (e !is TimeoutCancellationException && e !is CancellationException) {
                            span.a(e)
                        }
                        // TimeoutCancellationException is itself a CancellationException, so this
                        // check must stay ahead of the next one. Otherwise timeouts would be
                        // wrapped as du0 instead of lw0.
                        if (e is TimeoutCancellationException) {
                            throw lw0(e)
                        }
                        if (e is CancellationException) {
                            throw du0(e)
                        }
                        if (e is dv0) {
                            throw e
                        }
                        throw iu0(e)
                    }
                }
            }
            25 -> (target as vn2).getViewSignals()
            26 -> "Call to initialize WorkManager failed: " + (target as Exception)
            27 -> (target as cs0).G.a
            28 -> {
                val popup = target as t_2
                // The result is true only for non-null coordinates with j() true and a known popup
                // content size.
                val coordinates = t_2.d(popup)
                (if (coordinates == null || !coordinates.j()) null else coordinates) != null && popup.getPopupContentSize_bOM6tXw() != null
            }
            else -> (target as p_2).invoke()
        }
    }
}
