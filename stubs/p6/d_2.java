/*
 * Stand-in for Play Core's update options: the update type (0 FLEXIBLE, 1 IMMEDIATE).
 */
package p6;

public final class d_2 {
    public final int type;

    d_2(int type) {
        this.type = type;
    }
}
