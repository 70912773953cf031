/*
 * Stand-in for Firebase's app options (FirebaseOptions).
 */
package Z6;

public final class i_2 {
    public final String b, a, c, d, e, f, g;

    /** Throws IllegalStateException without an application id. */
    public i_2(String applicationId, String apiKey, String databaseUrl, String gaTrackingId,
            String gcmSenderId, String storageBucket, String projectId) {
        if (applicationId == null || applicationId.trim().isEmpty())
            throw new IllegalStateException("ApplicationId must be set.");
        b = applicationId;
        a = apiKey;
        c = databaseUrl;
        d = gaTrackingId;
        e = gcmSenderId;
        f = storageBucket;
        g = projectId;
    }
}
