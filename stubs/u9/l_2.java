/*
 * Stand-in for Play Core's in-app update manager factory.
 */
package u9;

public final class l_2 {
    private l_2() {
    }

    public static p6.b_2 x(android.content.Context context) {
        return new p6.f_2(context);
    }
}
