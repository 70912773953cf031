/*
 * Stand-in for Remote Config's settings: the minimum fetch interval in seconds.
 */
package T7;

public final class h_2 {
    public long a;

    public h_2(int kind) {
    }
}
