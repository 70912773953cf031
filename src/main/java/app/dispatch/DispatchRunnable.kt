/*
 * Runs one of many unrelated small jobs chosen by the integer type, reading its three untyped
 * arguments by casting them to the types that branch expects. Whoever creates an instance must
 * pair the type code with arguments of matching types in the right slots, because each branch
 * casts without checking first and a mismatch throws at run time. Most branches only forward to a
 * static helper. The longer ones finish WebView start-up, complete a worker future and notify
 * listeners under the processor lock, load an emoji font, set a crash-report key, finish fragment
 * transitions, merge signal maps, record a motion event, run an upload callback, follow an HTTP
 * redirect and deliver a request failure. Any type code outside 0 to 28 falls through to the last
 * branch.
 */
package app.dispatch

import app.tasks.StartUpBridge
import app.tasks.WebFeatures

import app.mediation.FontLoadTask

import app.common.CommonUtils
import app.handlers.HandlerTask
import app.work.WorkListener
import app.work.WorkProcessor
import app.work.WorkSpecs
import app.work.WorkerTask
import app.logging.WorkLogger
import app.futures.ResultFuture
import app.emoji.LoadCallback
import app.fonts.FontMetadataLoader
import app.fonts.ForwardingLoadCallback
import app.crash.CrashReporter
import app.events.EventRecorder
import app.tracing.Tracing
import app.jobs.QueuedTask

import dramerex.a63
import dramerex.qm1
import dramerex.w53
import dramerex.wo3
import dramerex.yk0

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.E0_2
import androidx.fragment.app.G_2
import androidx.fragment.app.f_2
import androidx.fragment.app.m_2
import androidx.fragment.app.s0_2
import androidx.fragment.app.x0
import androidx.fragment.app.z0_2
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig

import ads.support.SignalContributor

import app.cronet.HttpRequest
import app.cronet.RequestCallbackWrapper
import app.cronet.ResponseSnapshot
import app.cronet.UploadCallbackTask
import app.cronet.UploadProviderException
import app.cronet.UploadSink
import app.cronet.UploadSinkBase

import com.android.billingclient.api.BillingClient
import com.godotx.revenuecat.RevenueCatPlugin
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Ej
import com.inmobi.media.Jq
import com.inmobi.media.Oj
import com.inmobi.media.Pm
import com.inmobi.media.Z3_2
import com.inmobi.media.an
import com.inmobi.media.core.config.models.AdConfig
import com.inmobi.media.el
import com.inmobi.media.hl
import com.inmobi.media.ib
import com.inmobi.media.kb
import com.inmobi.media.n1_2
import com.inmobi.media.qq
import com.inmobi.media.ub
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.poingstudios.godot.admob.ads.adformats.Banner
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.revenuecat.purchases.interfaces.Callback
import com.revenuecat.purchases.ui.revenuecatui.components.video.MediaPlayerThreadOwner
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

import java.net.URI
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import org.chromium.net.CronetException
import org.chromium.net.UrlResponseInfo
import org.godotengine.godot.Dictionary
import org.json.JSONObject

/**
 * The selector and the three arguments are read-only properties, so one instance runs the same
 * branch with the same objects each time run is called.
 */
class DispatchRunnable(
    val type: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                CommonUtils.initialize()
                val supported = WebFeatures.START_UP.isSupported()
                val startUpConfig = arg0 as WebViewStartUpConfig
                val callback = arg1 as WebViewCompat.WebViewStartUpCallback

                // When the start-up feature is supported, start-up is delegated and the caller's
                // callback is wrapped. Otherwise the fallback may fetch the default user agent and
                // then posts a HandlerTask wrapping the callback to the main looper, so in that
                // path the callback runs on the main thread.
                if (supported) {
                    StartUpBridge.api.startUp(startUpConfig, DispatchCallback(callback, 0))
                } else {
                    if (startUpConfig.shouldRunUiThreadStartUpTasks()) {
                        // The returned string is discarded. arg2 is cast only on this path, so it
                        // has to be a Context only when UI-thread start-up tasks are requested.
                        WebSettings.getDefaultUserAgent((arg2 as Context).applicationContext)
                    }
                    Handler(Looper.getMainLooper()).post(HandlerTask(callback, 2))
                }
            }
            // Branches 1 through 11 only cast their slots to the helper's parameter types and
            // forward them. A wrong type, or a null in a slot cast to a non-null type, throws
            // before the helper runs.
            1 -> {
                Pm.a(
                    arg0 as Pm,
                    arg1 as Oj,
                    arg2 as HashMap<Any?, Any?>
                )
            }
            2 -> {
                Pm.a(
                    arg0 as n1_2,
                    arg1 as Pm,
                    arg2 as InMobiAdRequestStatus
                )
            }
            3 -> {
                Z3_2.a(
                    arg0 as Z3_2,
                    arg1 as ViewGroup,
                    arg2 as Jq
                )
            }
            4 -> {
                an.b(
                    arg0 as InMobiUnifiedIdInterface,
                    arg1 as JSONObject?,
                    arg2 as Error?
                )
            }
            5 -> {
                el.a(
                    arg0 as hl,
                    arg1 as ImageView,
                    arg2 as Pair<Bitmap, ByteArray?>?
                )
            }
            6 -> {
                ib.a(
                    arg0 as ib,
                    arg1 as kb,
                    arg2 as Activity
                )
            }
            7 -> {
                ib.a(
                    arg0 as ib,
                    arg1 as Ej,
                    arg2 as Context
                )
            }
            8 -> {
                n1_2.a(arg0 as n1_2, arg1 as Function0<*>, arg2 as Function1<*,*>)
            }
            9 -> {
                n1_2.a(
                    arg0 as n1_2,
                    arg1 as Ej,
                    arg2 as String
                )
            }
            10 -> {
                qq.a(
                    arg0 as AdConfig.WebAssetCacheConfig,
                    arg1 as qq,
                    arg2 as Context
                )
            }
            11 -> {
                ub.a(
                    arg0 as Ej,
                    arg1 as ub,
                    arg2 as String
                )
            }
            12 -> {
                // Runs after a worker's future completes: it reads the result to decide on
                // rescheduling, unregisters the worker only if it is still the one mapped to its
                // spec id, and then tells every listener.
                val taskExecutor = arg0 as WorkProcessor
                val completableFuture = arg1 as ResultFuture<*>
                val removed = arg2 as WorkerTask
                // Starts as true, so an interrupted wait or a failed future reports the work as
                // needing a reschedule.
                var needsReschedule = true
                try {
                    needsReschedule = completableFuture.get() as Boolean
                } catch (e: InterruptedException) {
                    // ignore
                } catch (e: ExecutionException) {
                    // ignore
                }
                // Holding the processor's lock keeps the lookup, the removal and the listener loop
                // atomic with respect to other code that synchronizes on the same lock.
                synchronized(taskExecutor.lock) {
                    val workId = WorkSpecs.toWorkId(removed.spec)
                    val workSpecId = workId.specId
                    val runningFuture = taskExecutor.findWorker(workSpecId)
                    // Identity check: if a newer worker has been registered under the same spec id
                    // since this one started, that newer entry is left in place.
                    if (runningFuture === removed) {
                        taskExecutor.removeWorker(workSpecId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName
                                + " " + workSpecId
                                + " executed; reschedule = " + needsReschedule
                    )
                    // Listeners are called in list order while the lock is still held, and each
                    // receives the same work id and reschedule flag.
                    for (executionListener in taskExecutor.executionListeners as ArrayList<WorkListener>) {
                        executionListener.onWorkFinished(workId, needsReschedule)
                    }
                }
            }
            13 -> {
                // Loads an emoji font on the given executor: it builds a font config from the
                // task's context, points the config's metadata loader at this executor, then
                // starts the load with a callback that forwards results through the executor.
                val inputAdapter = arg0 as FontLoadTask
                val callback = arg1 as LoadCallback
                val executor = arg2 as ThreadPoolExecutor

                try {
                    val fontConfig = CommonUtils.createFontConfig(inputAdapter.context)
                    // A null config means no font provider. The exception thrown here is caught
                    // below like any other failure.
                    if (fontConfig == null) {
                        val e = RuntimeException("EmojiCompat font provider not available on this device.")
                        throw e
                    }

                    // If the loader is not a FontMetadataLoader, the cast fails and the catch
                    // below handles it.
                    val metadataLoader = fontConfig.loader as FontMetadataLoader
                    // The executor is assigned under the loader's lock, so other code that
                    // synchronizes on that lock sees the new value.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }

                    fontConfig.loader.load(ForwardingLoadCallback(callback, executor))
                } catch (t: Throwable) {
                    // Any failure, including a failed cast or the missing provider, is reported to
                    // the callback, and then the executor is shut down.
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
            14 -> {
                // Sets a custom crash-report key. An IllegalArgumentException from the recorder is
                // rethrown in debuggable apps; otherwise it is logged and ignored.
                val uc = arg0 as CrashReporter
                val key = arg1 as String?
                val value = arg2 as String?
                val core = uc.core
                try {
                    (core.userMetadata.customKeys as EventRecorder).setCustomValue(key, value)
                } catch (e: IllegalArgumentException) {
                    val context = core.context
                    // Debuggable builds rethrow instead of only logging
                    if (context != null && (2 and context.applicationInfo.flags) != 0) {
                        throw e
                    }
                    // The same message is logged for every IllegalArgumentException the recorder
                    // throws here.
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            15 -> {
                val container = arg0 as ViewGroup
                val info = arg2 as f_2
                val fragment = arg1 as View

                // The view's pending transition on its container is ended before info is handed
                // on.
                container.endViewTransition(fragment)
                info.c.a.c(info)
            }
            16 -> {
                val info = arg2 as m_2
                val fragmentTag = arg0 as E0_2
                val fragmentFirst = arg1 as E0_2

                val inFragment: G_2 = fragmentTag.c_3
                val firstOutFragment: G_2 = fragmentFirst.c_3
                val isPop = info.o
                val sharedElements = info.n

                // SharedElement transition
                val transitionImpl: x0? = s0_2.a
                // When the info flag o is true, the callback comes from fragmentFirst's fragment;
                // otherwise it comes from fragmentTag's. If that callback is null, nothing is
                // notified.
                val callback = if (isPop) {
                    firstOutFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
                // Names and views are copied from the same map into two lists, so index i in each
                // list comes from the same entry. The snapshot list is passed as null.
                callback?.onSharedElementEnd(ArrayList<String>(sharedElements.keys), ArrayList<View>(sharedElements.values), null)
            }
            17 -> {
                arg0 as z0_2
                val rectF = arg2 as Rect
                val afterTransitionCallback = arg1 as View
                z0_2.g(afterTransitionCallback, rectF)
            }
            18 -> {
                // Collects signals from every contributor into a fresh map and copies them into
                // the caller's map. The builder then processes that map, and only after that are
                // the fixed f and ctx entries added.
                val builder = arg0 as a63

                val extras = builder.g.a as Set<SignalContributor>

                val actionExtras = HashMap<Any?, Any?>()
                for (adAction in extras) {
                    adAction.collect(actionExtras)
                }

                val host = arg1 as HashMap<Any?, Any?>
                // Copying overwrites keys already present in host, so a contributor's value
                // replaces an existing one. When two contributors write the same key, the one
                // iterated later wins.
                for (entry in actionExtras.entries) {
                    host.put(entry.key, entry.value)
                }

                // builder.a sees host before the "f" and "ctx" entries are put, so unless host
                // already held those keys, they are absent at that point.
                builder.a(host)
                host.put("f", "q")
                host.put("ctx", arg2 as Context)
            }
            19 -> {
                // Records the motion event. A wo3 failure is reported through the delegate, and
                // the event is recycled on every path, so it must not be used after this branch.
                val gestureDetector = arg1 as EventRecorder
                val motionEvent2 = arg2 as MotionEvent
                val delegate = arg0 as w53

                try {
                    gestureDetector.record(motionEvent2)
                } catch (e: wo3) {
                    val reporter = delegate.d
                    val eventId = yk0.EVENT_ID_UNSPECIFIED
                    (reporter.a as qm1).a(null, e, 15004, -1L)
                } finally {
                    // Recycling runs even when record throws something other than wo3; that
                    // exception then propagates after the event is recycled.
                    motionEvent2.recycle()
                }
            }
            20 -> {
                // Runs an upload callback inside a trace section whose label includes the location
                // passed in arg2.
                val dataProvider = arg1 as UploadCallbackTask
                val inputStream = arg0 as UploadSinkBase
                val dataProviderLocation = arg2 as String?
                Tracing.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor $dataProviderLocation running callback")
                try {
                    val sink = (inputStream as UploadSink).request
                    try {
                        dataProvider.run()
                    } catch (t: Throwable) {
                        // Exceptions from the provider become an upload error on the request
                        // instead of propagating out of run.
                        sink.onUploadError(UploadProviderException("Exception received from UploadDataProvider", t))
                    }
                } catch (t: Throwable) {
                    // Only a failure in obtaining the request, such as a failed cast, reaches this
                    // catch. The section is ended before the rethrow, and an error from ending it
                    // is attached as suppressed so the original exception is kept.
                    try {
                        Trace.endSection()
                    } catch (suppressed: Throwable) {
                        t.addSuppressed(suppressed)
                    }
                    throw t
                }
                // On the normal path the section is ended once. The catch above always rethrows,
                // so it never ends the section a second time.
                Trace.endSection()
            }
            21 -> {
                val sink = arg0 as HttpRequest
                val location = arg1 as String

                // The location is resolved against the current URL, so relative locations work: a
                // current path /a/b/c with location ../d gives /a/d. A malformed URL or location
                // makes URI parsing throw IllegalArgumentException before any field changes.
                val redirectUrl = URI.create(sink.currentUrl).resolve(location).toString()
                sink.pendingRedirectUrl = redirectUrl
                // The resolved URL is stored as pending and appended to the chain before the state
                // change.
                sink.urlChain.add(redirectUrl)
                // The queued task carrying the response snapshot is handed to changeState together
                // with the move from state 2 to 3.
                sink.changeState(2, 3, QueuedTask(16, sink, arg2 as ResponseSnapshot))
            }
            22 -> {
                val errorInfo = arg1 as UrlResponseInfo?
                val errorForCronet = arg2 as CronetException
                // Delivers a request failure to the user callback. An exception from that callback
                // is reported instead of propagated, and either way the wrapper is then marked
                // done and the engine's active count decremented.
                val callback = arg0 as RequestCallbackWrapper
                val request = callback.request.let { callback.request }

                try {
                    callback.userCallback.onFailed(
                        request.let { callback.request },
                        errorInfo,
                        errorForCronet
                    )
                } catch (e: Exception) {
                    HttpRequest.reportCallbackError(request, "onFailed", e)
                }

                callback.markDone()
                // decrementAndGet is atomic, so concurrent completions each remove exactly one
                // from the shared count.
                val remaining = request.engine.activeRequestCount.decrementAndGet()
            }
            23 -> {
                // From here on, each branch only casts its slots and passes them to a static
                // helper.
                val methodName = arg1 as String
                val params = arg2 as Array<Any?>
                val plugin = arg0 as RevenueCatPlugin
                RevenueCatPlugin.f(plugin, methodName, params)
            }
            24 -> {
                Banner.f(arg0 as Dictionary, arg1 as Array<String>, arg2 as Banner)
            }
            25 -> {
                Banner.e(arg0 as Banner, arg1 as Activity, arg2 as FrameLayout)
            }
            26 -> {
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(
                    arg0 as BillingClient,
                    arg1 as AtomicBoolean,
                    arg2 as Callback<Boolean>
                )
            }
            27 -> {
                GoogleDeviceIdentifiersFetcher.a(
                    this.arg0 as GoogleDeviceIdentifiersFetcher,
                    this.arg1 as Application,
                    this.arg2 as Function1<*,*>
                )
            }
            28 -> {
                val latch = this.arg2 as CountDownLatch
                val mediaPlayerThreadOwner = this.arg0 as MediaPlayerThreadOwner
                val surface = this.arg1 as Surface
                MediaPlayerThreadOwner.c(mediaPlayerThreadOwner, surface, latch)
            }
            else -> {
                // Catches every type code not listed above, including negative ones, and forwards
                // the listener, placement id and throwable.
                val placementId = this.arg1 as String
                val throwable = this.arg2 as Throwable
                val listener = this.arg0 as IUnityAdsShowListener
                UnityAds.a(listener, placementId, throwable)
            }
        }
    }
}
