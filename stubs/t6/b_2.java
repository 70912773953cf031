/*
 * Stand-in for Play Core's install state listener.
 */
package t6;

public interface b_2 {
    void a(c_2 state);
}
