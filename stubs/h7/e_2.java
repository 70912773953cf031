/*
 * Stand-in for Firebase App Check's token refresh settings.
 */
package h7;

public final class e_2 {
    /** Whether tokens are refreshed automatically. */
    public boolean f;
}
