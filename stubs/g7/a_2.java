/*
 * Stand-in for Firebase App Check's token type.
 */
package g7;

public abstract class a_2 {
}
