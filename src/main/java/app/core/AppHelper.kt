/*
 * Holds one of several unrelated helpers behind a single class, chosen by the constructor that
 * builds it. Each constructor sets `kind` and fills the untyped `primary` and `secondary` slots.
 * Each interface method or plain method then casts those slots to the types it expects. A method
 * only works on an instance built for its role; on any other instance it fails with a
 * ClassCastException or a null error. `toString` is the only member that checks `kind`, and the
 * constructors with a Byte, a View and a Context finish filling the slots after the main
 * constructor runs.
 */
package app.core

import layout.node.IndexedLambda
import layout.node.LayoutNode
import layout.node.NodeComparator
import layout.node.NodeInitializers
import layout.node.SortedNodeSet

import factory.DefaultHelperFactory

import app.mediation.MapHolder
import app.mediation.ResolvedClass
import app.mediation.ResolverContext

import registry.Computation
import registry.LayoutNodeBase
import registry.Registry

import media.MimeUtil

import dramerex.ji
import dramerex.qu0
import dramerex.tu0
import dramerex.uq
import dramerex.wd1
import dramerex.xj
import dramerex.xu0

import ads.support.ValueMapper

import android.content.Context
import android.media.MediaCodec
import android.os.Build
import android.os.HandlerThread
import android.os.SystemClock
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.view.G_2
import androidx.core.view.I_2
import androidx.lifecycle.MutableLiveData

import codec.BufferQueue
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfig
import codec.ThreadSupplier
import codec.ThreadedBufferQueue

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.games_v2.zza
import com.google.android.gms.internal.games_v2.zzc
import com.google.android.gms.internal.games_v2.zzp
import com.google.android.gms.internal.games_v2.zzq
import com.google.android.gms.internal.games_v2.zzw
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import config.ConfigParams
import config.ConfigStore

import context.ContextHolder

import di.ValueProvider

import editing.EditTextWatcher
import editing.EditableFactory

import extractor.SeekInput
import extractor.SeekResult
import extractor.TimestampSeeker

import games.ResultBinder
import games.ResultMapper

import helper.ContextHelper
import helper.Helper
import helper.HelperFactory

import inject.Continuation2

import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CancellableContinuation

import parsing.ByteUtil

import ps.PackTimestamps

import refs.RefVector

import state.DbUtil

import status.FailedStatus
import status.ReadyStatus
import status.StatusOwner

import tracking.StatusTracker

import transform.TransformScope
import transform.Transformer

import util.ByteReader
import util.Platform
import util.TimeAdjuster

class AppHelper(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : ValueProvider, StatusOwner, Computation, Transformer, OnCompleteListener<AppSetIdInfo>, ValueMapper, TimestampSeeker,
    HelperFactory, CodecAdapterFactory, RemoteCall<Api.AnyClient, TaskCompletionSource<Any?>> {

    /**
     * The Char only selects this overload and is never read, so both slots start null; a caller
     * must assign them before calling any method that casts them.
     */
    constructor(kind: Int, c: Char) : this(kind, null, null)

    /**
     * Keeps, for each scope name listed in `secondary`, the registry entry with the highest
     * version. An absent name counts as version -1, so even version 0 wins. The test is strict, so
     * on equal versions the first entry seen stays. Example: entries for "a" with versions 2, 5
     * and 5 leave the first version-5 entry.
     */
    override fun collectLatestByKey(): Any {
        val map = HashMap<String, LayoutNodeBase>()
        val items = (this.primary as Registry).entries.values
        for (item in items) {
            val key = item.scope

            if ((this.secondary as List<*>).contains(key.name)) {
                val existing = map.get(key.name)
                val currentMax = existing?.version ?: -1

                if (currentMax < item.version) {
                    map.put(key.name, item)
                }
            }
        }
        return map
    }

    override suspend fun decrementLiveCount(): Any {
        // getAndSet makes the decrement happen at most once per instance, even with repeated or
        // concurrent calls.
        val hasRun = (this.secondary as AtomicBoolean).getAndSet(true)
        if (!hasRun) {
            val tracker = (this.primary as xj).a
            tracker.c = tracker.b.decrementAndGet()
        }
        return Unit
    }

    /**
     * Resets the reader held in `secondary` to wrap Platform.emptyBytes, with that array's own
     * size as the length.
     */
    override fun writeBytes() {
        val bytes = Platform.emptyBytes
        val writer = this.secondary as ByteReader

        writer.resetData(bytes.size, bytes)
    }

    override fun invokeTransform(p: TransformScope, input: Any?): Any? {
        return (primary as Function2<TransformScope, Any?, Any?>).invoke(p, input)
    }

    /**
     * Each call creates a new helper from the stored factory and pairs it with the context stored
     * in `primary`.
     */
    override fun createContext(): Helper {
        val factory = (this.secondary as DefaultHelperFactory).create()
        val context = primary as Context

        return ContextHelper(context, factory)
    }

    /**
     * Precondition: the node must be attached; otherwise it reports the failure and throws before
     * the set is touched.
     */
    fun addNode(node: LayoutNode) {
        if (!node.isAttached()) {
            DbUtil.fail("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }

        (this.primary as SortedNodeSet).add(node)
    }

    /**
     * The lazy value uses NONE mode, so it is not synchronized and is meant for single-thread
     * access; it is resolved on the first read of `inputMethodManager`.
     */
    constructor(view: View) : this(0, view, null) {
        this.secondary = lazy(
            LazyThreadSafetyMode.NONE,
            IndexedLambda(this, 18)
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            I_2(view, 0).e = view
        }
    }

    /**
     * Builds a new ConfigStore on every call from the holder's context and the params supplied by
     * the provider in `secondary`.
     */
    override fun get(): Any? {
        val context = (this.primary as ContextHolder).context as Context

        val params = (this.secondary as Continuation2).get()

        return ConfigStore(context, params as ConfigParams)
    }

    /**
     * The ByteReader created here is the scratch buffer that `extractFrame` refills on every seek
     * and that `writeBytes` resets.
     */
    constructor(reader: TimeAdjuster) : this(12, reader, null) {
        this.secondary = ByteReader()
    }

    /**
     * Writes both directions, so later lookups can go either way. If the same value is stored
     * under two keys, the reverse map keeps only the later key, while the forward map keeps both
     * entries.
     */
    fun putBidirectional(key: Enum<*>?, value: Any?) {
        (this.primary as HashMap<Enum<*>?, Any?>)[key] = value
        (this.secondary as HashMap<Any?, Any?>)[value] = key
    }

    /**
     * Collections.unmodifiableMap returns read-only views, not copies, so later `putBidirectional`
     * calls still show through the returned holder.
     */
    fun buildMaps(): MapHolder {
        return MapHolder(
            17,
            Collections.unmodifiableMap(this.primary as HashMap<Any?, Any?>),
            Collections.unmodifiableMap(this.secondary as HashMap<Any?, Any?>)
        )
    }

    fun clearRefs() {
        primary = null
        secondary = null
    }

    /**
     * Picks a buffer queue by API level and MIME support. Below SDK 34 it always uses a threaded
     * queue with flag 0; SDK 34 does the same only when MimeUtil rejects the type; otherwise it
     * uses the other queue with flag 4. Example: SDK 34 with an unsupported type gives the
     * threaded queue and 0. `secondary` supplies the queue thread and `primary` the adapter's
     * thread.
     */
    @Throws(IOException::class)
    override fun createCodec(h: CodecConfig): CodecAdapter {
        val codecName = h.codecInfo.name
        var newCodec: CodecAdapter? = null
        var mediaCodec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            mediaCodec = MediaCodec.createByCodecName(codecName)
            val format = h.format
            val sdkInt = Platform.sdkInt
            val queueResult: BufferQueue
            val qconf: Int

            if (sdkInt < 34 || sdkInt < 35 && !MimeUtil.isSupported(format.mimeType)) {
                queueResult = ThreadedBufferQueue(
                    mediaCodec,
                    (this.secondary as ThreadSupplier).get() as HandlerThread
                )
                qconf = 0
            } else {
                queueResult = G_2(mediaCodec, 10)
                qconf = 4
            }

            newCodec = CodecAdapter(
                mediaCodec,
                (this.primary as ThreadSupplier).get() as HandlerThread,
                queueResult
            )
            // The trace section closes before configure, so configuration time is not counted in
            // it.
            Trace.endSection()

            CodecAdapter.configure(newCodec, h.mediaFormat, h.surface, h.crypto, qconf)

            return newCodec
        } catch (e: Exception) {
            // Once the adapter exists it owns the codec and is released instead; otherwise the
            // bare codec is released. The exception is then rethrown in either case.
            if (newCodec == null) {
                mediaCodec?.release()
            } else {
                newCodec.release()
            }
            throw e
        }
    }

    /**
     * Attaches a watcher to the field and installs one shared EditableFactory. Double-checked
     * locking on LOCK creates that factory only once across threads.
     */
    constructor(view: EditText) : this(7, view, null) {
        val watcher = EditTextWatcher(view)
        this.secondary = watcher

        view.addTextChangedListener(watcher)

        if (EditableFactory.instance == null) {
            synchronized(EditableFactory.LOCK) {
                if (EditableFactory.instance == null) {
                    val factory = EditableFactory()
                    try {
                        // The lookup passes false, so the class is not initialized. If the class
                        // cannot be found, the error is swallowed and the factory is still
                        // installed, just without `watcherClass`.
                        val watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, EditableFactory::class.java.classLoader)
                        EditableFactory.watcherClass = watcherClass
                    } catch (ignored: Throwable) {
                    }
                    EditableFactory.instance = factory
                }
            }
        }

        view.setEditableFactory(EditableFactory.instance)
    }

    constructor(context: Context) : this(13, null, null) {
        val factory = DefaultHelperFactory(5)

        // The application context is stored rather than the passed one, so an Activity given here
        // is not retained.
        this.primary = context.applicationContext
        this.secondary = factory
    }

    /**
     * Requires `secondary` to be a Lazy, as set by the View constructor; the value is computed on
     * first access.
     */
    val inputMethodManager: InputMethodManager
        get() = (this.secondary as Lazy<InputMethodManager>).value

    /**
     * postValue hands the state to the main thread asynchronously, while the tracker is notified
     * at once. Only ready and failed states reach the tracker; any other state is only posted.
     */
    fun publishState(w: DbUtil) {
        val liveData = primary as MutableLiveData<DbUtil>
        liveData.postValue(w)

        val tracker = this.secondary as StatusTracker
        if (w is ReadyStatus) {
            tracker.onReady(w)
        } else if (w is FailedStatus) {
            tracker.onFailure(w.cause)
        }
    }

    /**
     * Same attachment precondition as `addNode`; returns whether the node was in the set.
     */
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached()) {
            DbUtil.fail("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        return (primary as SortedNodeSet).remove(node)
    }

    /**
     * Sets the slots by kind. Kind 2 gives a reference vector of 16 slots plus a queue. Kind 5
     * gives live data plus a tracker and posts IDLE at once. Any other kind gets a depth-sorted
     * node set with a lazy value, which `toString` prints when kind is 1.
     */
    constructor(kind: Int, b: Byte) : this(kind, null, null) {
        when (kind) {
            2 -> {
                val array = arrayOfNulls<Reference<Any>>(16)
                primary = RefVector(array)
                secondary = ReferenceQueue<Any>()
            }
            5 -> {
                primary = MutableLiveData<DbUtil>()
                secondary = StatusTracker()
                publishState(StatusOwner.IDLE)
            }
            else -> {
                val lazyValue = lazy(
                    LazyThreadSafetyMode.NONE, NodeInitializers.lazyInitializer
                )

                val comparator = NodeComparator(1)
                val depthSortedSet = SortedNodeSet(comparator)

                secondary = lazyValue
                primary = depthSortedSet
            }
        }
    }

    /**
     * The continuation is always resumed with a success value, never an exception. Success,
     * cancellation and failure each map to a different result object, and cancellation and failure
     * are also logged through `primary`.
     */
    override fun onComplete(appSetIdInfoTask: Task<AppSetIdInfo>) {
        val continuation = this.secondary as CancellableContinuation<Any>
        val source = this.primary as ji

        if (appSetIdInfoTask.isSuccessful) {
            val appSetIdInfo = appSetIdInfoTask.result

            // Elapsed realtime in milliseconds, turned into a Duration and stored with the result.
            val uptimeMillis = SystemClock.elapsedRealtime()

            val duration = uptimeMillis.toDuration(DurationUnit.MILLISECONDS)

            val appSetId = uq(appSetIdInfo, duration)

            continuation.resumeWith(Result.success(xu0(appSetId)))
        } else if (appSetIdInfoTask.isCanceled) {
            val cancellation = CancellationException("AppSet Id task was cancelled")

            source.b.a("AppSet Id task was cancelled", cancellation)

            continuation.resumeWith(
                Result.success(
                    tu0("Gms Task for getting AppSetId was cancelled", wd1.INTERNAL_ERROR)
                )
            )
        } else {
            // A failed task may carry no exception, so a descriptive one is built to keep the
            // logged and returned value non-null.
            val failure = appSetIdInfoTask.exception
                ?: Exception("AppSet Id task wasn't successful or cancelled, but had no exception.")

            source.b.a("Task failed while getting AppSet Id", failure)

            continuation.resumeWith(Result.success(qu0(failure)))
        }
    }

    override fun toString(): String {
        // Only kind 1 instances hold a node set, so every other kind uses the default Object
        // string.
        if (kind != 1) {
            return super.toString()
        }

        val nodes = primary as SortedNodeSet
        return nodes.toString()
    }

    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        // Wraps the mapper and the completion source in a binder stub. The stub is written into a
        // parcel from the service, together with the value in `secondary`, and the parcel is then
        // sent through the service; the source is completed later through the stub.
        val service: zza = (client as zzp).service as zzw

        val stub = ResultBinder(
            primary as ResultMapper,
            source
        )

        val parcel = service.r1()
        zzc.a
        parcel.writeStrongBinder(stub)
        zzc.b(parcel, secondary as zzq)
        service.t1(parcel, 2)
    }

    // Scans pack headers for the clock reference closest to the target time.
    override fun extractFrame(l: SeekInput, time: Long): SeekResult {
        // Peeks at most 20000 bytes from the input's current position without consuming it.
        // Example: position 5000 and length 12000 give 7000 bytes.
        val start = l.position
        val limit = l.length
        val len = Math.min(20000L, limit - start).toInt()

        val buffer = secondary as ByteReader
        buffer.resetLength(len)
        l.peekFully(buffer.data, 0, len, false)

        var videoStart = -1
        var videoEnd = -1
        // -9223372036854775807L marks "no timestamp yet" here and for readTimestamp results.
        var videoTime = -9223372036854775807L

        // Slides one byte at a time until the next four bytes read as 442, then parses that
        // header.
        while (buffer.bytesLeft() >= 4) {
            if (ByteUtil.peekInt(buffer.position, buffer.data) != 442) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val pts = PackTimestamps.readTimestamp(buffer)
            if (pts != -9223372036854775807L) {
                val timeUs = (this.primary as TimeAdjuster).adjust(pts)
                // Example with target 1,050,000: a timestamp of 1,200,000 that follows an earlier
                // one returns the end of that earlier pack. A timestamp of 1,000,000 is below the
                // target but within 100000 of it, so it returns the current position. If the very
                // first timestamp is already past the target, -1 is returned with that timestamp.
                if (timeUs > time) {
                    return if (videoTime == -9223372036854775807L) {
                        SeekResult(-1, timeUs, start)
                    } else {
                        SeekResult(0, -9223372036854775807L, start + videoEnd)
                    }
                } else if (100000L + timeUs > time) {
                    return SeekResult(0, -9223372036854775807L, start + buffer.position)
                }
                videoEnd = buffer.position
                videoTime = timeUs
            }
            // Any truncated header jumps to the buffer limit, which leaves under 4 bytes and ends
            // the outer scan.
            val nextSyncHeaderOffset = buffer.limit
            run packHeader@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(nextSyncHeaderOffset)
                    return@packHeader
                }
                buffer.skipBytes(9)
                // Only the low three bits give the stuffing length, so 0 to 7 bytes are skipped.
                val packStuffingLength = buffer.readByteValue() and 7
                if (buffer.bytesLeft() < packStuffingLength) {
                    buffer.setPosition(nextSyncHeaderOffset)
                    return@packHeader
                }
                buffer.skipBytes(packStuffingLength)
                if (buffer.bytesLeft() < 4) {
                    buffer.setPosition(nextSyncHeaderOffset)
                    return@packHeader
                }
                // An optional header read as 443 is skipped whole, using its length field.
                if (ByteUtil.peekInt(buffer.position, buffer.data) == 443) {
                    buffer.skipBytes(4)
                    val systemHeaderLength = buffer.readLength()
                    if (buffer.bytesLeft() < systemHeaderLength) {
                        buffer.setPosition(nextSyncHeaderOffset)
                        return@packHeader
                    }
                    buffer.skipBytes(systemHeaderLength)
                }
                while (buffer.bytesLeft() >= 4) {
                    val startCode = ByteUtil.peekInt(buffer.position, buffer.data)
                    // Skips each packet whose first three bytes are 0x000001 and whose code is not
                    // 442 or 441. Positions are clamped to the limit, so an oversized length
                    // cannot run past the data.
                    if (startCode != 442 && startCode != 441 && (startCode ushr 8) == 1) {
                        buffer.skipBytes(4)
                        if (buffer.bytesLeft() < 2) {
                            buffer.setPosition(nextSyncHeaderOffset)
                            break
                        }
                        val packetLength = buffer.readLength()
                        buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength))
                    } else {
                        break
                    }
                }
            }
            // Records where scanning resumed after this pack; the final result points here.
            videoStart = buffer.position
        }
        // With no match inside the window, returns -2 with the last timestamp seen and the offset
        // after its pack, or NO_RESULT when none was found.
        return if (videoTime != -9223372036854775807L) {
            SeekResult(-2, videoTime, start + videoStart)
        } else {
            SeekResult.NO_RESULT
        }
    }

    override fun invokeFunction(node: Any?): Any? {
        return (secondary as Function1<Any?, Any?>).invoke(node)
    }

    constructor(context: ResolverContext, resolved: ResolvedClass) : this(4, resolved, context)

    /**
     * Supplier 0 gives the adapter's callback thread and supplier 1 the threaded queue's thread in
     * `createCodec`.
     */
    constructor(index: Int) : this(15, ThreadSupplier(index, 0), ThreadSupplier(index, 1))

    /**
     * The flag guards `decrementLiveCount` so the count drops once.
     */
    constructor(appState: xj, isLiveCountDecremented: AtomicBoolean) : this(10, appState, isLiveCountDecremented)
}
