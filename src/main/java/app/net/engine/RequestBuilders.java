/*
 * Static forwarding helpers for the android.net.http builders. They provide factories for
 * connection-migration, DNS, stale-DNS and QUIC option builders, plus one setter wrapper per
 * option on those builders, on HttpEngine.Builder and on UrlRequest.Builder. The option builders
 * made here must be built into option objects first, because applyConnectionMigrationOptions and
 * applyDnsOptions take the built types. No helper validates its value or returns the builder.
 */
package app.net.engine;

public abstract class RequestBuilders {

    public static android.net.http.ConnectionMigrationOptions.Builder newConnectionMigrationOptionsBuilder() {
        return new android.net.http.ConnectionMigrationOptions.Builder();
    }

    public static android.net.http.DnsOptions.Builder newDnsOptionsBuilder() {
        return new android.net.http.DnsOptions.Builder();
    }

    public static android.net.http.DnsOptions.StaleDnsOptions.Builder newStaleDnsOptionsBuilder() {
        return new android.net.http.DnsOptions.StaleDnsOptions.Builder();
    }

    public static android.net.http.QuicOptions.Builder newQuicOptionsBuilder() {
        return new android.net.http.QuicOptions.Builder();
    }

    /**
     * value is one of the platform's ConnectionMigrationOptions migration constants and is passed
     * through unchecked.
     */
    public static void applyDefaultNetworkMigration(android.net.http.ConnectionMigrationOptions.Builder builder, int value) {
        builder.setDefaultNetworkMigration(value);
    }

    public static void applyPathDegradationMigration(android.net.http.ConnectionMigrationOptions.Builder builder, int value) {
        builder.setPathDegradationMigration(value);
    }

    public static void applyNonDefaultNetworkUsage(android.net.http.ConnectionMigrationOptions.Builder builder, int value) {
        builder.setAllowNonDefaultNetworkUsage(value);
    }

    public static void applyConnectionMigrationOptions(android.net.http.HttpEngine.Builder builder, android.net.http.ConnectionMigrationOptions value) {
        builder.setConnectionMigrationOptions(value);
    }

    public static void applyDnsOptions(android.net.http.HttpEngine.Builder builder, android.net.http.DnsOptions value) {
        builder.setDnsOptions(value);
    }

    public static void applyUserAgent(android.net.http.HttpEngine.Builder builder, String value) {
        builder.setUserAgent(value);
    }

    public static void applyHttp2Enabled(android.net.http.HttpEngine.Builder builder, boolean value) {
        builder.setEnableHttp2(value);
    }

    public static void applyQuicEnabled(android.net.http.HttpEngine.Builder builder, boolean value) {
        builder.setEnableQuic(value);
    }

    /**
     * When true, public-key pins are not enforced for certificate chains that end at locally
     * installed trust anchors.
     */
    public static void enablePublicKeyPinningBypass(android.net.http.HttpEngine.Builder builder, boolean value) {
        builder.setEnablePublicKeyPinningBypassForLocalTrustAnchors(value);
    }

    /**
     * Sets how many QUIC server configs the engine keeps in memory.
     */
    public static void applyInMemoryServerConfigsCacheSize(android.net.http.QuicOptions.Builder builder, int value) {
        builder.setInMemoryServerConfigsCacheSize(value);
    }

    /**
     * Adds a single host to the set that may use QUIC, so call it once for each host.
     */
    public static void addAllowedQuicHost(android.net.http.QuicOptions.Builder builder, String value) {
        builder.addAllowedQuicHost(value);
    }

    public static void applyIdleConnectionTimeout(android.net.http.QuicOptions.Builder builder, java.time.Duration value) {
        builder.setIdleConnectionTimeout(value);
    }

    public static void applyHandshakeUserAgent(android.net.http.QuicOptions.Builder builder, String value) {
        builder.setHandshakeUserAgent(value);
    }

    /**
     * Priority is one of the UrlRequest priority constants, and no range check is done here.
     */
    public static void applyPriority(android.net.http.UrlRequest.Builder builder, int value) {
        builder.setPriority(value);
    }

    public static void applyHttpMethod(android.net.http.UrlRequest.Builder builder, String value) {
        builder.setHttpMethod(value);
    }

    public static void applyHeader(android.net.http.UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }

    public static void applyCacheDisabled(android.net.http.UrlRequest.Builder builder, boolean value) {
        builder.setCacheDisabled(value);
    }

    /**
     * Tag that TrafficStats uses to attribute this request's socket traffic.
     */
    public static void applyTrafficStatsTag(android.net.http.UrlRequest.Builder builder, int value) {
        builder.setTrafficStatsTag(value);
    }

    /**
     * The provider's methods are invoked on the executor given here.
     */
    public static void applyUploadDataProvider(android.net.http.UrlRequest.Builder builder, UploadDataProviderAdapter provider, java.util.concurrent.Executor executor) {
        builder.setUploadDataProvider(provider, executor);
    }

    /**
     * When true, the request's executors may run tasks directly on the calling network thread.
     */
    public static void allowDirectExecutor(android.net.http.UrlRequest.Builder builder, boolean value) {
        builder.setDirectExecutorAllowed(value);
    }

    /**
     * Binds the request to the given network instead of the default network.
     */
    public static void applyNetworkBinding(android.net.http.UrlRequest.Builder builder, android.net.Network value) {
        builder.bindToNetwork(value);
    }

}
