/*
 * Stand-in for Play Core's install state: the install status code (11 is DOWNLOADED).
 */
package t6;

public final class c_2 {
    public final int a;

    public c_2(int installStatus) {
        a = installStatus;
    }
}
