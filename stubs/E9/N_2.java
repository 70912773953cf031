/*
 * Stand-in for a deferred two-argument callback: runs the consumer with its two arguments.
 */
package E9;

import com.google.android.gms.common.util.BiConsumer;

public final class N_2 implements Runnable {
    private final Object consumer, first, second;

    public N_2(int kind, Object consumer, Object first, Object second) {
        this.consumer = consumer;
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        ((BiConsumer<Object, Object>) consumer).accept(first, second);
    }
}
