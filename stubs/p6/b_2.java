/*
 * Stand-in for Play Core's in-app update manager type (implemented by f_2).
 */
package p6;

public interface b_2 {
}
