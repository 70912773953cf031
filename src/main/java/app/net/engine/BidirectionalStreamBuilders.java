/*
 * Static helpers that forward one setting each to an android.net.http.BidirectionalStream.Builder:
 * priority, HTTP method, headers, delayed header sending and traffic-stats attribution. Each
 * helper discards the builder's return value, so calls cannot be chained.
 */
package app.net.engine;

public abstract class BidirectionalStreamBuilders {

    public static void applyPriority(android.net.http.BidirectionalStream.Builder builder, int value) {
        builder.setPriority(value);
    }

    public static void applyHttpMethod(android.net.http.BidirectionalStream.Builder builder, String value) {
        builder.setHttpMethod(value);
    }

    public static void applyHeader(android.net.http.BidirectionalStream.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }

    /**
     * When true, the request headers are held back until the stream is first flushed instead of
     * being sent when it starts.
     */
    public static void applyDelayRequestHeaders(android.net.http.BidirectionalStream.Builder builder, boolean value) {
        builder.setDelayRequestHeadersUntilFirstFlushEnabled(value);
    }

    public static void applyTrafficStatsTag(android.net.http.BidirectionalStream.Builder builder, int value) {
        builder.setTrafficStatsTag(value);
    }

    public static void applyTrafficStatsUid(android.net.http.BidirectionalStream.Builder builder, int value) {
        builder.setTrafficStatsUid(value);
    }

}
