/*
 * Stand-in for Firebase's app options (FirebaseOptions).
 */
package Z6;

public final class i_2 {
    /** The application id and the project id. */
    public final String b, g;

    /** Throws IllegalStateException without an application id. */
    public i_2(String applicationId, String apiKey, String databaseUrl, String gaTrackingId,
            String gcmSenderId, String storageBucket, String projectId) {
        if (applicationId == null || applicationId.trim().isEmpty())
            throw new IllegalStateException("ApplicationId must be set.");
        b = applicationId;
        g = projectId;
    }
}
