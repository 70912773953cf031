/*
 * Stand-in for Firebase App Check's Play Integrity provider factory.
 */
package k7;

public class a_2 {
    public static final a_2 a = new a_2();
}
