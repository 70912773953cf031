/*
 * Stand-in for Play Core's review info type.
 */
package x6;

public abstract class b_2 {
}
