/*
 * Wraps two untyped slots, primary and secondary, whose meaning depends on which constructor built
 * the object. Each method casts those slots to the types it expects, so a method only works on an
 * object built by the matching constructor. Otherwise the cast throws ClassCastException. Uses
 * include a per-key item cap, a serializer cache, caption track setup and header filtering, a
 * document-tree child lookup by display name, preference reads and writes through WorkDatabase,
 * scope chains that fall back to a parent, and a property delegate that notifies a listener on
 * set.
 */
package app.work

import dramerex.r33
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.provider.DocumentsContract
import android.util.Log
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.callbacks2.Callback2
import com.google.android.gms.games.internal.v2.appshortcuts.zzg
import com.google.android.gms.internal.games_v2.a_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.zzaq
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import common.IntConversions
import ads.support.Listener
import db.DbUtil
import extractor.CaptionUtil
import extractor.TrackOutput
import extractor.TrackOutputProvider
import ads.support.HashUtil
import inject.Provider2
import inject.Supplier
import keys.KeyExtractor
import media.EventListener2
import media.Format
import media.FormatBuilder
import media.MimeUtil
import mediautil.Assertions
import mediautil.ByteReader
import model.FirstValue
import model.ResultPair
import model.SecondValue
import request.Request
import request.RequestPolicy
import scope.ScopeEntry
import scope.ScopeMember
import scope.ScopeTable
import serialization.DefaultSerializerFactory
import serialization.SerializerCache
import serialization.SerializerKey
import serialization.SerializerMap
import serialization.SerializerProvider
import serializers.TypeSerializer
import sqlite.SqlQuery
import state.States
import ts.SampleHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KType

/**
 * Silences warnings from the generic casts of primary and secondary, such as to LinkedHashMap or
 * to function types.
 */
@Suppress("UNCHECKED_CAST")
class WorkResolver : SerializerProvider, Provider2, ReadWriteProperty<Any, Any?>, l_2,
    Continuation<zzg, zzg>, RequestPolicy {

    /**
     * Set by every constructor; its type varies, for example a Context, a WorkDatabase_Impl, a
     * KeyExtractor or a list of formats, and secondary pairs with it in the same way.
     */
    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    /**
     * Stores two arbitrary values; get expects both to be Supplier instances and findFile expects
     * a Context and a tree Uri.
     */
    constructor(first: Any?, second: Any?) {
        primary = first
        secondary = second
    }

    /**
     * Calls each Supplier once and pairs the results; the casts throw if a supplier returns
     * another type.
     */
    override fun get(): Any {
        return ResultPair((primary as Supplier).get() as FirstValue, (secondary as Supplier).get() as SecondValue)
    }

    // Keeps at most seven items per key and drops the rest.
    override fun applyLimit(request: Request) {
        // Requires the KeyExtractor constructor; clearing the map makes counts start fresh for
        // each request instead of carrying over.
        val counts = secondary as LinkedHashMap<Any?, Int>
        counts.clear()
        // An explicit iterator lets items be removed while traversing request.items.
        val iterator = request.items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val key = (primary as KeyExtractor).keyOf(item)
            val count = counts[key] ?: 0
            // Example: with eight items sharing key A, the first seven raise its count to 7 and
            // the eighth is removed; items with other keys are unaffected.
            if (count == 7) {
                iterator.remove()
                continue
            }
            counts[key] = count + 1
        }
    }

    override fun serializerFor(key: KClass<Any>, types: ArrayList<KType>): Result<TypeSerializer<*>?> {
        // Looks up the entry for the raw Java class; if its reference holds nothing, getOrCreate
        // builds a cache with DefaultSerializerFactory.
        val cacheEntry = (secondary as SerializerMap).get(key.java)
        val serializerCache =
            (cacheEntry.reference.get() ?: cacheEntry.getOrCreate(DefaultSerializerFactory(0))) as SerializerCache
        // Wrapping each KType in SerializerKey lets the list of type arguments act as a map key.
        val keys = types.map { SerializerKey(it) }
        // Compute runs once per key list and its Result, including a caught failure, is stored, so
        // a throwing compute is not retried for the same types.
        return serializerCache.serializers.getOrPut(keys) {
            runCatching { (primary as (KClass<Any>, ArrayList<KType>) -> TypeSerializer<*>?)(key, types) }
        }
    }

    override fun then(task: Task<zzg>): zzg {
        return if (task.n()) {
            task.k() as zzg
        } else {
            val fallback = a_2.g
            // The fallback branch needs both primary and secondary to be a_2 values.
            zzg(HashUtil.normalize(primary as a_2), fallback, HashUtil.normalize(secondary as a_2), fallback)
        }
    }

    override fun e(value: zzaq): zzh {
        val target = primary as zzh
        // Returns the same object held in primary, not a new one.
        target.e(secondary as String, value)
        return target
    }

    // Passes the payload on only when the header matches.
    fun consume(timeUs: Long, data: ByteReader) {
        // The header is two 4-byte ints and one byte, 9 bytes in all; shorter input is ignored
        // without reading anything.
        if (data.bytesLeft() < 9) {
            return
        }
        // These reads advance the reader, so on a header mismatch the 9 bytes stay consumed.
        val providerCode = data.readInt()
        val userIdentifier = data.readInt()
        val userDataType = data.readUnsignedByte()
        if (providerCode == 434 && userIdentifier == 1195456820 && userDataType == 3) {
            // secondary must be the TrackOutput array that createTracks filled; before that its
            // slots are null.
            CaptionUtil.consume(timeUs, data, secondary as Array<TrackOutput?>)
        }
    }

    /**
     * Requires the formats-list constructor: for each format it creates one output track and
     * stores it in the matching slot of secondary.
     */
    fun createTracks(provider: TrackOutputProvider, idGenerator: SampleHolder) {
        var i = 0
        while (true) {
            val outputs = secondary as Array<TrackOutput?>
            // The loop ends at the array length, which the constructor set to the number of
            // formats.
            if (i >= outputs.size) {
                return
            }
            // A new id is generated for each track, so each output gets its own trackId and
            // formatId.
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val output = provider.track(idGenerator.trackId, 3)
            val format = (primary as List<*>)[i] as Format
            val mimeType = format.sampleMimeType
            val isClosedCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            // Only CEA-608 and CEA-708 MIME types pass; any other format fails the check.
            Assertions.checkArgument("Invalid closed caption MIME type provided: $mimeType", isClosedCaption)
            // Copies only selection flags, language, accessibility channel and initialization data
            // from the source format; the id comes from idGenerator and the MIME type is
            // normalized.
            val builder = FormatBuilder()
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId as String
            builder.sampleMimeType = MimeUtil.normalizeMimeType(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            output.format(Format(builder))
            outputs[i] = output
            i++
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        // Uses the same lock as setValue, so a read waits for any setValue, including its listener
        // call, to finish.
        return synchronized(this) { secondary }
    }

    /**
     * Needs primary to be a Context and secondary a tree document Uri. Lists the tree's children,
     * then queries each child's display name in turn and returns the first exact match, or null.
     */
    fun findFile(displayName: String): WorkResolver? {
        val context = primary as Context
        val contentResolver = context.contentResolver
        val treeUri = secondary as Uri
        val childrenUri =
            DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri))
        val childUris = ArrayList<Uri>()
        var cursor: Cursor? = null
        try {
            // Asks only for document_id; each id is turned back into a document Uri under the same
            // tree.
            cursor = contentResolver.query(childrenUri, arrayOf("document_id"), null, null, null)
            while (cursor!!.moveToNext()) {
                childUris.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)))
            }
        } catch (e: Exception) {
            // A failed query is logged and keeps the children collected so far, so the search goes
            // on over a partial or empty list.
            Log.w("DocumentFile", "Failed query: $e")
        } finally {
            // Closed quietly: only runtime exceptions escape.
            if (cursor != null) {
                try {
                    cursor.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (ignored: Exception) {
                }
            }
        }
        val uris = childUris.toTypedArray()
        // Each child gets a new resolver holding the same Context and its own document Uri.
        val files = Array(uris.size) { WorkResolver(context, uris[it]) }
        for (file in files) {
            val documentUri = file.secondary as Uri
            val fileResolver = (file.primary as Context).contentResolver
            var nameCursor: Cursor? = null
            // Reads the first row only; a missing row, a null value or a failed query gives null,
            // which never equals the non-null displayName.
            val name: String? = try {
                nameCursor = fileResolver.query(documentUri, arrayOf("_display_name"), null, null, null)
                if (nameCursor!!.moveToFirst() && !nameCursor.isNull(0)) nameCursor.getString(0) else null
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
                null
            } finally {
                if (nameCursor != null) {
                    try {
                        nameCursor.close()
                    } catch (e: RuntimeException) {
                        throw e
                    } catch (ignored: Exception) {
                    }
                }
            }
            // The match is exact and case-sensitive; with duplicate names the first child in query
            // order wins.
            if (displayName == name) {
                return file
            }
        }
        return null
    }

    fun getLongValue(key: String): Long? {
        // Requires the WorkDatabase_Impl constructor; returns null both when no row exists and
        // when the stored value is null.
        val query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        val database: WorkDatabase = primary as WorkDatabase_Impl
        database.b()
        val cursor = DbUtil.query(database, query)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    fun insertPreference(preference: WorkSpecRecord) {
        val database: WorkDatabase = primary as WorkDatabase_Impl
        database.b()
        // o() runs only after insert returns, so a throwing insert skips it while k() in finally
        // still runs.
        database.c()
        try {
            (secondary as WorkSpecDao).insert(preference)
            database.o()
        } finally {
            database.k()
        }
    }

    fun dispatch(event: EventListener2) {
        // Posts a Callback2 with this resolver and the event; when primary is null the event is
        // dropped.
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(Callback2(10, this, event))
        }
    }

    // Looks the name up in this scope first, then in the enclosing ones.
    fun findEntry(name: String): ScopeEntry? {
        val entry = (primary as ScopeTable).entryMap[name] as ScopeEntry?
        if (entry == null) {
            // The recursion stops at the resolver whose secondary is null.
            val parent = secondary as WorkResolver?
            if (parent != null) {
                return parent.findEntry(name)
            }
        }
        return entry
    }

    fun allEntries(): ArrayList<Any?> {
        // Copies this scope's entries first, then appends each ancestor's, so inner entries come
        // first and names shadowed in findEntry still appear.
        val list = ArrayList<Any?>((primary as ScopeTable).entryList)
        val parent = secondary as WorkResolver?
        if (parent != null) {
            list.addAll(parent.allEntries())
        }
        return list
    }

    fun findMember(name: String): ScopeMember? {
        val member = (primary as ScopeTable).memberMap[name] as ScopeMember?
        if (member == null) {
            val parent = secondary as WorkResolver?
            if (parent != null) {
                return parent.findMember(name)
            }
        }
        return member
    }

    fun allMembers(): ArrayList<Any?> {
        // Same order as allEntries: this scope's members, then each enclosing scope's, with
        // duplicates kept.
        val list = ArrayList<Any?>((primary as ScopeTable).memberList)
        val parent = secondary as WorkResolver?
        if (parent != null) {
            list.addAll(parent.allMembers())
        }
        return list
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        // Stores the value and calls the listener under the lock, so the listener runs on the
        // setter's thread and concurrent setters notify in the order they store.
        synchronized(this) {
            secondary = value
            val listener = primary as ((Any?) -> Unit)?
            if (listener != null) {
                listener(value)
            }
        }
    }

    /**
     * Pairs a change listener with the initial value read by getValue.
     */
    constructor(function: (Any?) -> Unit, value: Any?) {
        primary = function
        secondary = value
    }

    fun addListener(listener: Listener) {
        (primary as MutableList<Listener>).add(listener)
    }

    /**
     * Pairs the database with a WorkSpecDao built on it, as getLongValue and insertPreference
     * expect.
     */
    constructor(database: WorkDatabase_Impl) {
        primary = database
        secondary = WorkSpecDao(database, 1)
    }

    fun toListHolder(): r33 {
        // Both slots must be lists, for example from the two-argument constructor.
        return r33(primary as List<*>, secondary as List<*>)
    }

    override fun areEquivalent(first: Any?, second: Any?): Boolean {
        // Two items are equivalent when the KeyExtractor in primary gives them equal keys, the
        // same grouping applyLimit uses.
        val extractor = primary as KeyExtractor
        return extractor.keyOf(first) == extractor.keyOf(second)
    }

    /**
     * secondary stays null, so findFile needs the two-argument form instead.
     */
    constructor(context: Context) {
        primary = context
        secondary = null
    }

    /**
     * Creates one empty output slot per format; createTracks fills them in order.
     */
    constructor(formats: List<*>) {
        primary = formats
        secondary = arrayOfNulls<TrackOutput>(formats.size)
    }

    constructor(first: Int, second: Int, kind: Int, flag: Boolean) {
        // Kind 16 gives two ints with positions 0 and 1; any other kind converts both ints through
        // IntConversions.
        when (kind) {
            16 -> {
                primary = intArrayOf(first, second)
                secondary = floatArrayOf(0.0f, 1.0f)
            }
            else -> {
                primary = IntConversions.convert(first)
                secondary = IntConversions.convert(second)
            }
        }
    }

    /**
     * Starts with an empty SerializerMap, filled lazily by serializerFor.
     */
    constructor(compute: (KClass<Any>, ArrayList<KType>) -> TypeSerializer<*>?) {
        primary = compute
        secondary = SerializerMap()
    }

    /**
     * The map holds per-key counts that applyLimit resets on each call.
     */
    constructor(extractor: KeyExtractor) {
        primary = extractor
        secondary = LinkedHashMap<Any?, Int>()
    }

    /**
     * Delegating to kind 15 puts a mutable state of false in primary; secondary then holds a
     * mutable state of the value.
     */
    constructor(value: Any?) : this(15) {
        secondary = States.mutableOf(value)
        States.mutableOf(value)
    }

    /**
     * Kind 15 leaves secondary null; every other kind makes both slots empty LinkedHashMaps.
     */
    constructor(kind: Int) {
        when (kind) {
            15 -> primary = States.mutableOf(false)
            else -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Copies both lists element by element into primitive arrays; positions needs at least as many
     * elements as colors, or indexing throws.
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i]
            (secondary as FloatArray)[i] = positions[i]
        }
    }

    constructor(first: Int, second: Int, third: Int) {
        // Three values get evenly spaced positions 0, 0.5 and 1.
        primary = intArrayOf(first, second, third)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }
}
