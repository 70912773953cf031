/*
 * One class plays many unrelated roles, chosen by the kind value each constructor sets, and keeps
 * its state in two untyped slots, primary and secondary, which each method casts to the types its
 * role expects. Callers must only use the methods that match the constructor they used, because a
 * mismatched call fails with a cast error. The roles include word-boundary search over text with a
 * break iterator, a concurrent serializer cache, service supplier and factory composition, and
 * task-completion cleanup. They also include ad and open-event callbacks that resume a coroutine
 * at most once, a games shortcut binder call, an event-interceptor forwarder and splash-screen
 * setup on a Godot activity. The companion object adds a recursive layout-tree pass and a chunk
 * counter.
 */
package app.work

import dramerex.d62
import dramerex.kh0
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import androidx.work.impl.WorkDatabase_Impl
import app.cache.CacheEntry
import app.cache.SerializerCache
import app.condition.KeepOnScreenCondition
import app.context.ContextModule
import app.factory.Factory
import app.games.GamesClient
import app.games.ShortcutsClient
import app.games.TaskBinderCallback
import app.inject.Holder
import app.listener.OpenListener
import app.mediation.RegistryAction
import app.progress.WorkProgressUpdater
import app.provider.ContextBoundService
import app.provider.ServiceConfig
import app.serial.Serializer
import app.service.BaseService
import app.service.Provider
import app.service.ServiceRegistry
import app.splash.PreDrawListener
import app.supplier.SimpleSupplier
import app.supplier.Supplier
import app.tasks.TaskTracker
import app.text.SegmentFinder
import app.text.WordIterator
import com.godot.game.GodotApp
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.zaad
import com.google.android.gms.games.internal.v2.appshortcuts.zzi
import com.google.android.gms.games.internal.v2.appshortcuts.zzr
import com.google.android.gms.games.internal.v2.appshortcuts.zzv
import com.google.android.gms.internal.games_v2.zza
import com.google.android.gms.internal.games_v2.zzc
import com.google.android.gms.internal.measurement.zzdp
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzhy
import com.google.android.gms.measurement.internal.zzjm
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.unity3d.services.ads.operation.show.b_2
import java.text.BreakIterator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellableContinuation
import layout.collection.ObjectVector
import layout.modifier.ModifierNode
import layout.node.DelegatingNode
import layout.node.LayoutNode
import layout.node.NodeUtils
import layout.node.PositionAwareNode
import tech.garlevik.services.DefaultCondition

open class SplashController : SerializerCache, SegmentFinder, Factory, Supplier, OnCompleteListener<Any?>, OpenListener,
    MediationAdLoadCallback<MediationAppOpenAd, Any>, RemoteCall<Api.AnyClient, Any?>, zzjm {

    /**
     * Replaces whatever secondary held, such as the DefaultCondition from the GodotApp
     * constructor, and hooks a PreDrawListener onto the activity's content view. Primary must
     * already be the GodotApp.
     */
    fun setKeepOnScreenCondition(keepOnScreenCondition: KeepOnScreenCondition) {
        this.secondary = keepOnScreenCondition
        val content = (primary as GodotApp).findViewById<View>(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
            PreDrawListener(this, content, 0)
        )
    }

    /**
     * One TypedValue is reused for every lookup, so each resolveAttribute overwrites the previous
     * result. The drawable is loaded only when its attribute resolves, and the same TypedValue is
     * then handed on to applyThemeOverride.
     */
    fun applyThemeAttributes() {
        val outValue = TypedValue()
        val theme = (primary as GodotApp).theme
        theme.resolveAttribute(2130969260, outValue, true)
        if (theme.resolveAttribute(2130969258, outValue, true)) {
            theme.getDrawable(outValue.resourceId)
        }
        theme.resolveAttribute(2130969130, outValue, true)
        applyThemeOverride(theme, outValue)
    }

    /**
     * Switches the activity theme only when the attribute resolves. With resolveRefs true,
     * references are followed to their final value.
     */
    fun applyThemeOverride(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(2130969077, typedValue, true)) {
            val resId = typedValue.resourceId
            // A resourceId of 0 means the resolved value did not come from a resource, so there is
            // no theme to apply.
            if (resId != 0) {
                (primary as GodotApp).setTheme(resId)
            }
        }
    }

    /**
     * For kind 10, which stores SparseIntArrays in both slots, only the primary array is emptied.
     */
    fun clear() {
        (primary as SparseIntArray).clear()
    }

    /**
     * Steps backwards boundary by boundary and skips boundaries whose next character is
     * whitespace. For text "ab  cd" with boundaries 0, 2, 4 and 6: offset 6 gives 4 ('c'). Offset
     * 4 tries 2 (a space), then returns 0 ('a').
     */
    override fun previousStart(offset: Int): Int {
        var current = offset
        while (true) {
            val wordIterator = secondary as WordIterator
            wordIterator.checkOffset(current)
            current = (wordIterator.breakIterator as BreakIterator).preceding(current)
            // -1 is BreakIterator.DONE, meaning there is no earlier boundary.
            if (current == -1) {
                return -1
            }
            if (!Character.isWhitespace((primary as CharSequence)[current])) {
                return current
            }
        }
    }

    /**
     * Returns the next boundary that ends a non-whitespace segment by checking the character
     * before it. For "ab  cd": offset 0 gives 2. Offset 2 skips 4, because text[3] is a space, and
     * returns 6. Offset 6 returns -1.
     */
    override fun nextEnd(offset: Int): Int {
        var current = offset
        while (true) {
            val wordIterator = secondary as WordIterator
            wordIterator.checkOffset(current)
            current = (wordIterator.breakIterator as BreakIterator).following(current)
            if (current == -1) {
                return -1
            }
            if (!Character.isWhitespace((primary as CharSequence)[current - 1])) {
                return current
            }
        }
    }

    override fun nextStart(offset: Int): Int {
        var current = offset
        while (true) {
            val wordIterator = secondary as WordIterator
            wordIterator.checkOffset(current)
            current = (wordIterator.breakIterator as BreakIterator).following(current)
            if (current == -1) {
                return -1
            }
            val text = primary as CharSequence
            // A boundary at the text's end starts no segment, and this check also keeps
            // text[current] in range.
            if (current == text.length) {
                return -1
            }
            if (!Character.isWhitespace(text[current])) {
                return current
            }
        }
    }

    /**
     * Mirror of nextEnd going backwards. For "ab  cd": offset 6 skips 4, because text[3] is a
     * space, and returns 2.
     */
    override fun previousEnd(offset: Int): Int {
        var current = offset
        while (true) {
            val wordIterator = secondary as WordIterator
            wordIterator.checkOffset(current)
            current = (wordIterator.breakIterator as BreakIterator).preceding(current)
            // Boundary 0 cannot end a segment, and text[current - 1] would index -1.
            if (current == -1 || current == 0) {
                return -1
            }
            if (!Character.isWhitespace((primary as CharSequence)[current - 1])) {
                return current
            }
        }
    }

    /**
     * Lookup is keyed by the Java class. On a miss, the function in primary computes the value,
     * which is wrapped in a CacheEntry. A null serializer is therefore cached too and is not
     * recomputed later.
     */
    override fun get(key: KClass<*>): Serializer? {
        val cache = secondary as ConcurrentHashMap<Class<*>, CacheEntry>
        val javaClass = key.java
        var entry = cache[javaClass]
        if (entry == null) {
            entry = CacheEntry((primary as (KClass<*>) -> Serializer?).invoke(key))
            // When two threads miss at the same time, both may compute, but only the first stored
            // entry is kept and both callers return it.
            val existing = cache.putIfAbsent(javaClass, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return entry.value
    }

    // The meaning of these fields depends on kind.
    @JvmField
    val kind: Int

    /**
     * The first per-kind slot, for example the text for the word-boundary methods or the compute
     * function for the serializer cache.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The second per-kind slot, for example the WordIterator, the ConcurrentHashMap cache or the
     * AtomicBoolean guard shared by the open callbacks.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Each call builds fresh objects. It takes the previous service from the SimpleSupplier in
     * primary and pairs it with a new SimpleSupplier over a RegistryAction on the ServiceRegistry
     * in secondary.
     */
    override fun get(): Any {
        val previous = (primary as SimpleSupplier).get()
        val action = RegistryAction(secondary as ServiceRegistry, 24)
        val supplier = SimpleSupplier(action)
        return Provider(previous as BaseService, supplier)
    }

    /**
     * The context comes from the ContextModule inside the Holder in primary. The Factory in
     * secondary must produce a ServiceConfig, or the cast fails.
     */
    override fun create(): Any {
        val context = ((primary as Holder).module as ContextModule).context
        val config = (secondary as Factory).create()
        return ContextBoundService(context, config as ServiceConfig)
    }

    /**
     * Both branches only drop the completion source from its pending collection; the finished
     * task's result is not read.
     */
    override fun onComplete(task: Task<Any?>?) {
        if (this.kind == 7) {
            (this.secondary as zaad).b.remove(primary as TaskCompletionSource<*>)
            return
        }
        val tracker = primary as TaskTracker
        val taskCompletionSource = secondary as TaskCompletionSource<*>
        // The removal holds tracker.lock, so it is serialized with any other code that locks the
        // same object.
        synchronized(tracker.lock) {
            tracker.pending.remove(taskCompletionSource)
        }
    }

    /**
     * onDismissed, onError and onShown share one AtomicBoolean. Only the first of them to flip it
     * from false to true resumes the coroutine, and later calls do nothing. A cancelled
     * continuation is skipped without setting the flag.
     */
    override fun onDismissed(event: Bundle) {
        val continuation = primary as CancellableContinuation<Unit>
        if (continuation.isActive && (secondary as AtomicBoolean).compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(Unit))
        }
    }

    override fun onError(event: Bundle) {
        val continuation = primary as CancellableContinuation<Unit>
        if (continuation.isActive && (secondary as AtomicBoolean).compareAndSet(false, true)) {
            // The exception message embeds the Bundle's string form, so the caller can see what
            // the event carried.
            val exception = Exception("HSDP open failed: $event")
            continuation.resumeWith(
                Result.failure(exception)
            )
        }
    }

    /**
     * Forwards the load error unchanged to the Callback stored by the kind 9 constructor.
     */
    override fun onFailure(adError: AdError) {
        (primary as Callback).onLoadFailed(adError)
    }

    /**
     * Showing also completes with success, so whichever of onShown or onDismissed comes first ends
     * the wait.
     */
    override fun onShown(event: Bundle) {
        val continuation = primary as CancellableContinuation<Unit>
        if (continuation.isActive && (secondary as AtomicBoolean).compareAndSet(false, true)) {
            continuation.resumeWith(
                Result.success(Unit))
        }
    }

    /**
     * The listener is told about the load before the ad is passed to the onLoaded function in
     * secondary.
     */
    override fun onSuccess(ad: MediationAppOpenAd): Any {
        val openListener = primary as Callback
        openListener.onLoaded()
        (secondary as (MediationAppOpenAd) -> Unit).invoke(ad)
        return d62()
    }

    /**
     * Used by kind 13. The parcel is written in a fixed order: the callback binder, then the
     * shortcut from primary, then the request from secondary. It is then sent with code 4, and the
     * receiving side reads the parcel in that same order.
     */
    override fun w(client: Api.AnyClient?, source: TaskCompletionSource<Any?>?) {
        val service: zza = (client as GamesClient).service as zzv
        val callback = TaskBinderCallback(
            source,
            1
        )
        val parcel = service.r1()
        parcel.writeStrongBinder(callback)
        zzc.b(parcel, primary as zzr)
        zzc.b(parcel, secondary as zzi)
        service.t1(parcel, 4)
    }

    /**
     * Forwards an event to the interceptor in primary. A RemoteException is logged through the
     * measurement service when its c field is set. Otherwise it is dropped without a log.
     */
    override fun a(origin: String?, name: String?, params: Bundle?, timestamp: Long) {
        try {
            (primary as zzdp).x0(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val measurement = (secondary as AppMeasurementDynamiteService).c
            if (measurement != null) {
                val log = measurement.k
                zzhy.d(log)
                log.k.a(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Kind 9 holds the ad Callback in primary and the loaded-ad function in secondary, for
     * onFailure and onSuccess.
     */
    constructor(request: kh0?, callback: Callback?, onLoaded: ((MediationAppOpenAd) -> Unit)?) {
        this.kind = 9
        this.primary = callback
        this.secondary = onLoaded
    }

    /**
     * Kind 10 gets two empty SparseIntArrays. Any other kind gets a 16-slot ObjectVector of
     * LayoutNode in primary and leaves secondary null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 10) {
            this.primary = SparseIntArray()
            this.secondary = SparseIntArray()
            return
        }
        this.primary = ObjectVector(arrayOfNulls<LayoutNode>(16))
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // Same as the three-argument form with the two values stored the other way round.
    constructor(kind: Int, secondary: Any?, primary: Any?, reversed: Boolean) {
        // The Boolean only selects this overload, and its value is never read.
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Both slots stay null, so only methods that read no slots are usable.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the shortcut and request that w writes into its parcel.
     */
    constructor(client: ShortcutsClient?, shortcut: zzr?, request: zzi?) {
        this.kind = 13
        this.primary = shortcut
        this.secondary = request
    }

    /**
     * Kind 0 pairs the database with an InsertAdapter built on the same database.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = database
        this.secondary = InsertAdapter(database, 3)
    }

    /**
     * Kind 2 starts with an empty cache map, which get(KClass) then fills.
     */
    constructor(compute: (KClass<*>) -> Serializer?) {
        this.kind = 2
        this.primary = compute
        this.secondary = ConcurrentHashMap<Class<*>, CacheEntry>()
    }

    /**
     * Kind 18 starts with a DefaultCondition, which setKeepOnScreenCondition later replaces.
     */
    constructor(activity: GodotApp) {
        this.kind = 18
        this.primary = activity
        this.secondary = DefaultCondition(21)
    }

    fun postUpdate(progress: WorkProgressUpdater) {
        synchronized(progress) {}
        // When primary is null, the update is dropped without error.
        val handler = primary as Handler?
        handler?.post(b_2(17, this, progress))
    }

    companion object {
        // Notifies position-aware nodes of an idle, placed layout node, then repeats for its children.
        @JvmStatic
        fun propagateInvalidation(node: LayoutNode) {
            val delegate = node.layoutDelegate
            // Modifier dispatch runs only when the delegate is in state 5 with no pending measure
            // or layout and the node is active and placed. Otherwise the flag is still cleared and
            // children are still visited.
            if (delegate.state == 5 && !delegate.measurePending && !delegate.layoutPending &&
                !node.isDeactivated && node.isPlaced()
            ) {
                val nodes = node.nodes
                // Bit 0x100 matches the 256 passed to requireCoordinator. The aggregate set on the
                // head lets the whole chain be skipped when no node carries that bit.
                if ((nodes.head.`getAggregateChildKindSet$ui_release`() and 0x100) != 0) {
                    // Walks the modifier chain from its head and stops early once no later node
                    // carries the bit.
                    var next: ModifierNode? = nodes.head
                    while (next != null) {
                        if ((next.`getKindSet$ui_release`() and 0x100) != 0) {
                            var current: ModifierNode? = next
                            // Each matching node is explored depth-first through its delegates. An
                            // explicit stack is allocated only when a delegating node has two or
                            // more matching delegates.
                            var stack: ObjectVector? = null
                            while (current != null) {
                                if (current is PositionAwareNode) {
                                    current.onPositioned(NodeUtils.requireCoordinator(current, 256))
                                } else if ((current.`getKindSet$ui_release`() and 0x100) != 0 &&
                                    current is DelegatingNode
                                ) {
                                    var child = current.delegate
                                    var matches = 0
                                    while (child != null) {
                                        if ((child.`getKindSet$ui_release`() and 0x100) != 0) {
                                            // The first match becomes current directly. On the
                                            // second match, the first is moved onto the stack and
                                            // current is cleared so it is not handled twice. For
                                            // delegates A (match), B and C (match): A becomes
                                            // current, then A and C are pushed.
                                            if (++matches == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = ObjectVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.`getChild$ui_release`()
                                    }
                                    // With exactly one match, the walk continues into it without
                                    // the stack. With zero or several matches, it falls through to
                                    // pop.
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                // The next node comes from NodeUtils.pop, and the inner loop ends
                                // once it yields null.
                                current = NodeUtils.pop(stack)
                            }
                        }
                        if ((next.`getAggregateChildKindSet$ui_release`() and 0x100) == 0) {
                            break
                        }
                        next = next.`getChild$ui_release`()
                    }
                }
            }
            // Cleared for every visited node, whether or not dispatch ran.
            node.needsPositionDispatch = false
            val list = node.children()
            val size = list.size
            // The recursion goes as deep as the layout tree.
            if (size > 0) {
                val items = list.content
                var i = 0
                do {
                    propagateInvalidation(items[i] as LayoutNode)
                } while (++i < size)
            }
        }

        /**
         * Counts groups of chunkSize items, with a final partial group. For count 7 and chunkSize
         * 3, the count reaches 3 twice, leaving a remainder of 1, so the result is 3. Count 0
         * gives 0. With chunkSize 0 or less, every item takes the greater-than branch, so count 2
         * gives 3.
         */
        @JvmStatic
        fun countChunks(count: Int, chunkSize: Int): Int {
            var chunks = 0
            var currentCount = 0
            for (i in 0 until count) {
                currentCount = (currentCount + 1)
                if (currentCount == chunkSize) {
                    chunks = (chunks + 1)
                    currentCount = 0
                } else if (currentCount > chunkSize) {
                    chunks = (chunks + 1)
                    currentCount = 1
                }
            }
            // Leftover items make one more, partial, chunk.
            if (currentCount > 0) {
                chunks = (chunks + 1)
            }
            return chunks
        }
    }
}
