/*
 * Entry points of the ads SDK, all built around one db0 component held in gu0.b, which the other
 * methods fetch through gu0.a() and cast. initialize checks for an Application context and starts
 * a single-thread WebView executor once per process. It then builds or reuses the component,
 * stores the config and request settings, and blocks while of1 handles the callback. Last, it sets
 * a MobileAds flag. The other methods take services from the component to start adapter work,
 * register listeners, or store options.
 */
package ads.sdk.init

import ads.sdk.api.InitCallback
import ads.sdk.api.InitConfig
import ads.sdk.api.InitStatus
import ads.sdk.core.AdEventListener
import dramerex.b41
import dramerex.db0
import dramerex.gf1
import dramerex.gu0
import dramerex.hh3
import dramerex.k5_2
import dramerex.of1
import dramerex.ri
import dramerex.si
import dramerex.sv2
import dramerex.vt2
import dramerex.yy0
import android.app.Application
import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import concurrent.DelegatingExecutor
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import shared.ProviderLambda

object AdsInitializer {
    @JvmStatic
    fun getAdsInstance(): InitStatus {
        // When b_4() is false, an EmptyInitStatus is returned without touching the component.
        // Otherwise the caller blocks until AdapterInitLambda finishes, and the result is cast to
        // InitStatus.
        return if (gu0.b.b_4()) {
            runBlocking(
                block = AdapterInitLambda(2, null) as suspend CoroutineScope.() -> Any?
            ) as InitStatus
        } else {
            EmptyInitStatus()
        }
    }

    @JvmStatic
    fun initialize(context: Context, initializationConfig: InitConfig, callback: InitCallback) {
        val applicationContext = context.getApplicationContext()
        // The check is on getApplicationContext, so an Activity or Service passes as long as its
        // application context is an Application.
        if (applicationContext !is Application) {
            throw IllegalArgumentException("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.")
        }
        // compareAndSet lets only the first caller, across all threads, create the executor. Later
        // calls skip this block.
        if (gu0.d.compareAndSet(false, true)) {
            // Single-thread pool for WebView work, started only once.
            val zero = Duration.ZERO
            val threadFactory = hh3("WebView")
            // A core and maximum size of 1 with an unbounded queue runs WebView tasks one at a
            // time, in the order they are submitted.
            val executor = ThreadPoolExecutor(
                1,
                1,
                zero.inWholeSeconds,
                TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(),
                threadFactory
            )
            CoroutineScope(DelegatingExecutor(executor).asCoroutineDispatcher()).launch(
                block = si(
                    applicationContext,
                    null,
                    6
                ) as suspend CoroutineScope.() -> Unit
            )
        }
        val holder = gu0.b
        val factory = ProviderLambda(
            21,
            context,
            applicationContext
        )
        // Builds the SDK component on first use and reuses it afterwards.
        val component = synchronized(holder) {
            // Locking on holder stops two concurrent callers from both running the factory.
            if (holder.a == null) {
                holder.a = factory.invoke()
            }
            holder.a
        }
        val db = component as db0
        (db.d.get() as b41).a = initializationConfig
        val sv = db.G0.get() as sv2
        val settings = initializationConfig.requestSettings
        val property = sv2.b[0]
        // sv2.b[0] is the property metadata passed to the delegate, so this writes settings
        // through sv2's first delegated property.
        sv.a.setValue(sv, property, settings)
        val of = db.h3.get() as of1
        // This blocks the calling thread until gf1 completes, even when called from the main
        // thread.
        runBlocking(
            block = gf1(of, callback, null, 0) as suspend CoroutineScope.() -> Any?
        )
        // The flag is set only after the blocking step returns, under the lock of the object
        // MobileAds.a() returns.
        synchronized(MobileAds.a()) {
            MobileAds.a(true)
        }
    }

    @JvmStatic
    fun requestAdapterInitialization(callback: InitCallback) {
        val componentProvider = gu0.a() as db0
        (componentProvider.h3.get() as of1).a(
            CallbackLambda(callback, null, 0) as suspend () -> Unit
        )
    }

    @JvmStatic
    fun registerListener(listener: AdEventListener) {
        val componentProvider = gu0.a() as db0
        val of = componentProvider.h3.get() as of1
        val block = k5_2(of, listener, null, 13)
        val context = EmptyCoroutineContext
        val scope = of.b
        // The listener is registered asynchronously on of1's scope, so registration may finish
        // after this method returns.
        scope.launch(
            context,
            block = vt2(block, null) as suspend CoroutineScope.() -> Unit
        )
    }

    @JvmStatic
    fun setPublisherFirstPartyIdEnabled(enabled: Boolean): Boolean {
        val ri = (gu0.a() as db0).Q0.get() as ri
        // Returns false instead of throwing when storing fails, after logging the IOException
        // through ri.b.
        return try {
            yy0.a(ri.a).a(enabled)
            true
        } catch (e: IOException) {
            ri.b.a("Failed to persist the publisher first party id option", e)
            false
        }
    }

    @JvmStatic
    fun setAppVolume(volume: Float) {
        val value = volume.toDouble()
        // Both bounds are included, so 0 and 1 pass and 1.01 throws. NaN fails both comparisons
        // and also throws.
        val inRange = 0.0 <= value && value <= 1.0
        if (!inRange) {
            throw IllegalArgumentException("App volume: $volume is not in the range [0, 1]")
        }
        val component = gu0.a() as db0
        (component.Q0.get() as ri).c = volume
    }
}
