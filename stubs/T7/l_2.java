/*
 * Stand-in for Remote Config's Firebase component: the app's default Remote Config.
 */
package T7;

public final class l_2 {
    private final c_2 config;

    public l_2(Z6.h_2 app) {
        config = new c_2(app);
    }

    public c_2 a() {
        return config;
    }
}
