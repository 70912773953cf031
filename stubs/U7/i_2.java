/*
 * Stand-in for Remote Config's fetch handler constants.
 */
package U7;

public final class i_2 {
    /** The default minimum fetch interval, in seconds: 12 hours. */
    public static final long j = 43200L;

    private i_2() {
    }
}
