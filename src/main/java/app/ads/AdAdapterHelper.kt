/*
 * Picks one role per instance from the constructor used, which sets kind and stores a matching
 * object in target, so the methods that may be called depend on that role. Each method casts
 * target to the type it expects, so calling one that does not match the constructor throws
 * ClassCastException or NullPointerException. The roles cover an encrypted key-value store, a
 * cached settings file reader, consumer registration by reflection through a ClassLoader,
 * task-completion forwarding, rewarded-ad callback relays, ContentInfo accessors and bit-set
 * copies. A single background Handler is created lazily and shared through the companion object.
 */
package app.ads

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.internal.games_v2.zzgf
import com.google.android.gms.measurement.internal.zzgk
import com.google.android.gms.measurement.internal.zzgo
import com.google.android.gms.measurement.internal.zzhy
import com.google.android.gms.measurement.internal.zznv
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.adqualitysdk.sdk.StringFog

import checks.Checks
import compat.VersionedImpl
import dispatch.DispatchRunnable
import encoding.EncoderConfig
import encoding.JsonEventEncoder
import entries.EntryList
import entries.EntryResult
import entries.EntrySource
import files.FileStore
import forwarding.TaskForwarder
import layout.LayoutConsumer
import loading.LoaderRegistry
import pool.ItemPool
import pool.PoolKey
import pool.PooledItem
import proxy.ConsumerHandler
import proxy.ListenerRegistration
import rewarded.RewardedAdHolder
import session.SessionCallback
import split.SplitIterator
import split.SplitStrategy
import state.ProxySession
import state.ValueFactory
import state.ValueHolder
import status.FixedState
import status.LoadCallback
import store.SecureStore
import support.AdErrors
import support.SplitInfoConsumer
import text.FlagSet
import text.SequenceMatcher

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.BitSet

import kotlin.reflect.KClass

import org.json.JSONObject

/**
 * Multi-purpose implementation; [kind] selects the role that [target] plays.
 */
class AdAdapterHelper : SplitStrategy,
    OnCompleteListener<Any?>,
    zzgk,
    SessionCallback,
    androidx.core.view.h_2,
    PAGRewardedAdInteractionListener,
    SessionListener {
    /**
     * Only onComplete and toString branch on kind; every other method relies on the runtime type
     * of target.
     */
    val kind: Int
    var target: Any? = null

    /**
     * The flag argument is not stored and target stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 0 wraps a SecureStore built from the context and two strings; removeKey, getValue and
     * putValue need this form.
     */
    constructor(context: Context, s: String, s1: String) {
        kind = 0
        target = SecureStore(context, s, s1)
    }

    /**
     * Kind 9 keeps the adapter's BitSet itself rather than a copy, so changes made through either
     * object are seen by both.
     */
    constructor(adapter: CallbackAdapter) {
        kind = 9
        target = adapter.bits as BitSet
    }

    /**
     * Kind 20 gets a FlagSet for applyFlag; any other kind gets VersionedImpl(2) on Android P (API
     * 28) or later and VersionedImpl(3) on older releases.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            20 -> FlagSet(1)
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) VersionedImpl(2) else VersionedImpl(3)
        }
    }

    /**
     * Kind 2 keeps the loader that loadConsumerClass and the reflective proxies use.
     */
    constructor(loader: ClassLoader) {
        kind = 2
        target = loader
    }

    /**
     * Kind 1 points at the settings JSON file inside the store's directory; the file may not exist
     * yet, and readCachedSettings checks for it.
     */
    constructor(fileStore: FileStore) {
        kind = 1
        target = File(fileStore.directory as File, "com.crashlytics.settings.json")
    }

    /**
     * Kind 21 wraps a ContentInfo for the j, k, l and n accessors and for toString.
     */
    constructor(info: ContentInfo) {
        kind = 21
        target = info
    }

    companion object {
        @JvmField
        var backgroundHandler: Handler? = null


        /**
         * Wraps a new empty BitSet in a CallbackAdapter with the value 8, the same value
         * copyBitSet passes.
         */
        @JvmStatic
        fun createBitSet(): CallbackAdapter {
            return CallbackAdapter(java.util.BitSet(), 8)
        }
        /**
         * The class-level lock means that concurrent first calls start only one HandlerThread, and
         * every later call returns the same Handler.
         */
        @JvmStatic
        fun getBackgroundHandler(): Handler? {
            return synchronized(AdAdapterHelper::class.java) {
                if (backgroundHandler == null) {
                    val ht = HandlerThread(StringFog.decrypt("", ""))
                    ht.start()
                    backgroundHandler = Handler(ht.looper)
                }
                backgroundHandler
            }
        }
    }

  /**
   * Each call returns a new SplitIterator with this strategy, the matcher, the sequence and 0.
   */
  override fun matchIterator(matcher: SequenceMatcher?, sequence: CharSequence?): Iterator<*>? {
            return SplitIterator(this, matcher, sequence, 0)
        }

  /**
   * When appId is null or empty, the event is dropped, and a message with the event name is logged
   * only if measurement.n is non-null. Otherwise a DispatchRunnable of type 6 carrying appId, name
   * and bundle is passed to w on the object returned by I().
   */
  override fun b(appId: String?, name: String, bundle: Bundle) {
        val measurement = target as zznv
        if (TextUtils.isEmpty(appId)) {
            val service: zzhy? = measurement.n
            if (service != null) {
                val log: zzgo = service.k
                zzhy.d(log)
                log.h.a(name, "AppId not known when logging event")
                return
            }
        } else {
            val dispatcher = measurement
                .I()
            val runnable: DispatchRunnable =
                DispatchRunnable(6, this, appId, name, bundle)
            dispatcher.w(runnable)
        }
    }

  /**
   * Finds setSplitInfoCallback on the runtime class of obj and passes it a dynamic Consumer proxy
   * whose calls a ConsumerHandler relays to consumer. It requires the ClassLoader role and a
   * non-null obj, and reflection exceptions reach the caller.
   */
  fun registerSplitInfoCallback(obj: Any?, clazz: KClass<*>, consumer: SplitInfoConsumer) {
        val c: Class<*> = obj!!.javaClass
        val method: Method =
            c.getMethod("setSplitInfoCallback", loadConsumerClass())
        val arrayOfObjects = arrayOfNulls<Any>(1)
        arrayOfObjects[0] = Proxy.newProxyInstance(
            target as ClassLoader?,
            arrayOf(loadConsumerClass()),
            ConsumerHandler(clazz, consumer, 0)
        )

        method.invoke(obj, *arrayOfObjects)
    }

  /**
   * False does not clear a flag that is already set; it only skips adding it.
   */
  fun applyFlag(flag: Int, enabled: Boolean) {
        val flags = target as FlagSet
        if (enabled) {
            flags.add(flag)
        }
    }

  /**
   * The entry map's emptiness is passed to Checks.check before the result is assembled with a new
   * empty EntryList.
   */
  fun buildResult(): EntryResult {
        val map = (target as EntrySource).entries()
        val arrayList = EntryList()
        val result = EntryResult()
        Checks.check(map.isEmpty())
        result.list = arrayList
        result.entries = map
        return result
    }

  /**
   * Marking the session active and taking the item for its key both happen under the pool's lock,
   * so callers that lock the same pool see them together. A null take returns null instead of a
   * PooledItem.
   */
  fun takeItem(): PooledItem? {
            val session = target as ProxySession
            val pool = session.pool as ItemPool
            return synchronized(pool) {
                session.setActive(true)
                pool.take((session.key as PoolKey).value)
            } ?.let { item -> PooledItem(item) }
        }

      /**
       * Registers a Consumer proxy with the activity on obj, then looks up the remove method so
       * the returned registration can later remove that same proxy, which is element 1 of the
       * argument array.
       */
      fun addLayoutListener(obj: Any?, clazz: KClass<*>, activity: Activity, consumer: LayoutConsumer): ListenerRegistration {
        val arrayOfObjects2 : Array<Any> = arrayOf(
            activity,
            Proxy.newProxyInstance(
                target as ClassLoader?,
                arrayOf(loadConsumerClass()),
                ConsumerHandler(clazz, consumer, 0)
            )
        )
        obj!!::class.java.getMethod(
            "addWindowLayoutInfoListener",
            Activity::class.java,
            loadConsumerClass()).invoke(obj, *arrayOfObjects2)
        val removeListener = obj.javaClass.getMethod(
            "removeWindowLayoutInfoListener",
            loadConsumerClass()
        )
        return ListenerRegistration(removeListener, obj, arrayOfObjects2[1])
    }


  /**
   * finish and flush run before toString so that buffered JSON reaches the writer. An IOException
   * is caught and ignored, and whatever text was written so far is returned, possibly empty.
   */
  fun toJsonString(value: Any): String {
        val stringWriter = StringWriter()
        try {
            val eventEncoder =
                JsonEventEncoder(
                    stringWriter,
                    (target as EncoderConfig).encoders,
                    (target as EncoderConfig).valueEncoders,
                    (target as EncoderConfig).defaultEncoder,
                    (target as EncoderConfig).ignoreNulls
                )
            eventEncoder.encode(value)
            eventEncoder.finish()
            eventEncoder.jsonWriter.flush()
        } catch (iOException: IOException) {
        }
        return stringWriter.toString()
    }

    /**
     * Needs the kind 21 constructor; like k, l and n it reads the wrapped ContentInfo on every
     * call.
     */
    override fun j(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun k(): ContentInfo {
        return target as ContentInfo
    }


    override fun l(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Releases the host's view and then marks it inactive; dismissWithReason only releases it.
     */
    override fun closeSession(event: SessionEvent) {
        val host = target as SessionHost
        ViewUtils.release(host.view)
        host.view.setActive(false)
    }

    override fun n(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * A loadState of 1 returns a FixedState(true) at once. Any other state returns a holder from
     * ValueFactory.create(false) and registers a LoadCallback that carries this helper, so each
     * call made before loading finishes adds another callback.
     */
    fun ensureInitialized(): ValueHolder
    {
        val h = LoaderRegistry.get()
        val num = h.loadState()
        val resultHolder: ValueHolder
        if (num == 1) {
            resultHolder = FixedState(true)
        } else {
            val instance = ValueFactory.create(false)
            h.registerCallback(LoadCallback(instance, this))
            resultHolder = instance
        }
        return resultHolder
    }

    /**
     * The rewarded-ad relays do nothing when the holder has no callback.
     */
    override fun onAdClicked() {
        (target as RewardedAdHolder).callback?.reportAdClicked()
    }

    override fun onAdDismissed() {
        (target as RewardedAdHolder).callback?.onAdClosed()
    }

    /**
     * The open event is reported before the impression.
     */
    override fun onAdShowed() {
        val mNativeExpressAd = target as RewardedAdHolder
        if (mNativeExpressAd.callback != null) {
            mNativeExpressAd.callback.onAdOpened()
            mNativeExpressAd.callback.reportAdImpression()
        }
    }

    /**
     * Kind 11 completes the TaskForwarder's completion source, and every other kind treats target
     * itself as the TaskCompletionSource. In both cases, when task.n() is true the value from k()
     * goes to c; otherwise the exception from j() is passed first to zzgf.a and then to b.
     */
    override fun onComplete(task: Task<Any?>) {
        when (this.kind) {
            11 -> {
                val forwarder = target as TaskForwarder
                val source = forwarder.completionSource
                if (task.n()) {
                    source.c(task.k())
                } else {
                    val e = task.j()
                    zzgf.a(e)
                    source.b(e)
                }
            }
            else -> {
                val taskCompletionSource = target as TaskCompletionSource<Any?>
                if (task.n()) {
                    taskCompletionSource.c(task.k())
                } else {
                    val e = task.j()
                    zzgf.a(e)
                    taskCompletionSource.b(e)
                }
            }
        }
    }


    override fun onUserEarnedReward(item: PAGRewardItem) {
        (target as RewardedAdHolder).callback?.onUserEarnedReward()
    }

    /**
     * A failed reward is only logged at debug level, and no callback is notified.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String) {
        val e = AdErrors.createError(code, "Failed to reward user: $message")
        Log.d(PangleMediationAdapter.TAG, e.toString())
    }

    override fun dismissWithReason(event: SessionEvent, reason: String) {
        ViewUtils.release((target as SessionHost).view)
    }

    /**
     * Unlike the adapter constructor, this clones the bits, so the new CallbackAdapter does not
     * share them with this helper.
     */
    fun copyBitSet(): CallbackAdapter {
        return CallbackAdapter((target as BitSet).clone() as BitSet, 8)
    }

    /**
     * Reads the cached settings file; returns null when it is missing or cannot be parsed.
     */
    fun readCachedSettings(): JSONObject? {
        // Requires kind 1. The finally block also runs on the early return for a missing file,
        // where fileInputStream is still null and is passed to s7.g_2.b as null.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)

        var jSONObject: JSONObject? = null
        var fileInputStream: FileInputStream? = null
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2))
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)

                return null
            }
            fileInputStream = FileInputStream(file)
            jSONObject =
                JSONObject(s7.g_2.i(fileInputStream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            s7.g_2.b(
                fileInputStream,
                "Error while closing settings cache file."
            )
        }
        return jSONObject
    }
 /**
  * Loads Consumer through target rather than this class's own loader; a null target makes the !!
  * throw.
  */
 fun loadConsumerClass(): Class<*> {
        return (target as ClassLoader?)!!.loadClass("java.util.function.Consumer")
    }

    /**
     * Returns true only when service.d is empty and log.v(3) is true; a non-empty d returns false
     * without checking the log.
     */
    fun isDebugLoggable(): Boolean {
        val service = target as zzhy
        if (TextUtils.isEmpty(service.d)) {
            val log = service.k
            zzhy.d(log)
            if (log.v(3))
                return true

        }
        return false
    }

    /**
     * Kind 21 puts the ContentInfo's own text inside a ContentInfoCompat{...} label; other kinds
     * use the default Object text.
     */
    override fun toString(): String {
        when (this.kind) {
            21 -> {
                return "ContentInfoCompat{" + target as ContentInfo + "}"
            }
            else -> { return super.toString()}
        }
    }


    /**
     * Any Throwable from the table cast or the delete is caught, so the caller gets no sign of
     * failure; the delete runs while holding the table's lock.
     */
    fun removeKey(key : String) {
        val store = target as SecureStore
        try {
            val table = store.table as KeyValueTable
            synchronized(table) {
                table.database.delete(KeyValueTable.TABLE_NAME, StringFog.decrypt("", ""), arrayOf(key))
            }
        } catch (th: Throwable) {
        }
    }

    /**
     * Returns null if the lookup throws, and the stored null or empty value unchanged. Otherwise
     * it returns the decrypted text, or an empty string when decryption raises CipherException, so
     * an undecryptable value reads as "" rather than as a missing key.
     */
    fun getValue(str: String): String? {
        val store = target as SecureStore
        var decrypt: String?
        try {
            decrypt = (store.table as KeyValueTable).get(str)
            if (decrypt != null && !TextUtils.isEmpty(decrypt)) {
                decrypt = try {
                    (store.cipher as ValueCipher).decrypt(decrypt)
                } catch (e: CipherException) {
                    ""
                }
            }
        } catch (th: Throwable) {
            decrypt = null
        }
        return decrypt
    }

    /**
     * The value is encrypted before it is stored, and a Throwable from encrypting or writing is
     * ignored without notice.
     */
    fun putValue(str: String, str2: String?) {
        val store = target as SecureStore
        try {
            val encrypted = (store.cipher as ValueCipher).encrypt(str2)
            (store.table as KeyValueTable).put(str, encrypted)
        } catch (th: Throwable) {
        }
    }
}
