/*
 * Stand-in for Remote Config's cache of one container (fetched, active or defaults).
 */
package U7;

public final class d_2 {
    private e_2 container;

    /** The cached container, or null. */
    public synchronized e_2 c() {
        return container;
    }

    public synchronized void put(e_2 value) {
        container = value;
    }
}
