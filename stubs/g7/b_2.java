/*
 * Stand-in for Firebase App Check's listener for new tokens.
 */
package g7;

public interface b_2 {
    void a(a_2 token);
}
