/*
 * Stand-in for Play Core's update options builder.
 */
package p6;

public final class n_2 {
    private final int type;

    private n_2(int type) {
        this.type = type;
    }

    /** A builder for the update type (0 FLEXIBLE, 1 IMMEDIATE). */
    public static n_2 a(int type) {
        return new n_2(type);
    }

    public d_2 a() {
        return new d_2(type);
    }
}
