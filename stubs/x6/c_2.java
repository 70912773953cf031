/*
 * Stand-in for Play Core's review manager type (implemented by q1.v_2).
 */
package x6;

public interface c_2 {
}
