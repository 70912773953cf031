/*
 * Stand-in for Firebase Crashlytics: the default app's Crashlytics, with its core (s7.q_2).
 */
package o7;

public class b_2 {
    public final s7.q_2 a;

    public b_2(Z6.h_2 app) {
        a = new s7.q_2(app);
    }

    /** The default app's Crashlytics; throws before Firebase is initialised. */
    public static b_2 a() {
        return Z6.h_2.c().b(b_2.class);
    }
}
