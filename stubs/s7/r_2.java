/*
 * Stand-in for the Crashlytics workers.
 */
package s7;

public final class r_2 {
    /** The common worker. */
    public final s_2 a = new s_2();
}
