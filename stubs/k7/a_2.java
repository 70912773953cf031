/*
 * Stand-in for Firebase App Check's provider factory; a is the Play Integrity one.
 */
package k7;

public class a_2 {
    public static final a_2 a = new a_2();

    /** Makes the provider that App Check asks for tokens. */
    public l7.c_2 a(Z6.h_2 app) {
        return app.b(l7.c_2.class);
    }
}
