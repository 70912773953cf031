/*
 * Implements NetworkRequestHandler by forwarding each request method to a client that is built
 * from httpClientProvider only on first use. Providers set before that moment are kept in fields
 * and applied when the client is built. Providers set afterwards are stored and also passed
 * straight to the existing client.
 */
package dramerex

import java.net.URL
import kotlin.time.Duration
import ads.support.DebugModeProvider
import ads.support.NetworkRequestHandler

internal class LazyNetworkClient(
    flags: FlagsStore,
    private val httpClientProvider: HttpClientProvider
) : NetworkRequestHandler {
    // Underlying client, created on first use.
    private val lazyClient = lazy {
        // The lambda runs on first access to value, after construction, so it reads whichever
        // providers were set by then; the default lazy mode builds only once even across threads.
        build(httpClientProvider).also { client ->
            chromeVariationsProvider?.let { client.setChromeVariationsProvider(it) }
            debugModeProvider?.let { client.setDebugModeProvider(it) }
        }
    }
    private var chromeVariationsProvider: ChromeVariationsProvider? = null
    private var debugModeProvider: DebugModeProvider? = null

    /**
     * The first call to any of these forwarding methods triggers the build.
     */
    override suspend fun sendPending() = lazyClient.value.sendPending()
    override suspend fun scheduleWork(caseIndex: Int, delay: Long) = lazyClient.value.scheduleWork(caseIndex, delay)
    override suspend fun submitFields(headers: Map<String, String>, body: String) = lazyClient.value.submitFields(headers, body)
    override suspend fun fetchConfig(
        config: RequestConfig,
        timeout: Duration
    ) = lazyClient.value.fetchConfig(config, timeout)
    override suspend fun fetchUrlWithOptions(url: URL, options: UrlOptions) = lazyClient.value.fetchUrlWithOptions(url, options)
    override suspend fun fetchUrl(url: URL) = lazyClient.value.fetchUrl(url)
    override suspend fun fetchConfigWithHeaders(
        config: RequestConfig,
        timeout: Duration,
        headers: Map<String, String>?,
        cacheEnabled: Boolean,
        retryEnabled: Boolean
    ) = lazyClient.value.fetchConfigWithHeaders(config, timeout, headers, cacheEnabled, retryEnabled)
    override suspend fun fetchUrlWithHeaders(url: URL, headers: Map<String, String>, cacheEnabled: Boolean) = lazyClient.value.fetchUrlWithHeaders(url, headers, cacheEnabled)

    override fun setChromeVariationsProvider(chromeVariationsProvider: ChromeVariationsProvider) {
        this.chromeVariationsProvider = chromeVariationsProvider
        // Checking isInitialized avoids building the client just to set a provider; an unbuilt
        // client gets the stored value from the lazy block instead.
        if (lazyClient.isInitialized()) {
            lazyClient.value.setChromeVariationsProvider(chromeVariationsProvider)
        }
    }

    override fun setDebugModeProvider(debugModeProvider: DebugModeProvider) {
        this.debugModeProvider = debugModeProvider
        // Same rule as the Chrome variations setter above.
        if (lazyClient.isInitialized()) {
            lazyClient.value.setDebugModeProvider(debugModeProvider)
        }
    }
}
