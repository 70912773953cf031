/*
 * Stand-in for Firebase Analytics' consent states.
 */
package c7;

public enum a_2 {
    GRANTED, DENIED
}
