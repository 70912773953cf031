/*
 * Stand-in for Remote Config's task that applies new settings.
 */
package T7;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<Void> {
    private final c_2 config;
    private final h_2 settings;

    public a_2(int kind, c_2 config, h_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.setMinimumFetchInterval(settings.a);
        return null;
    }
}
