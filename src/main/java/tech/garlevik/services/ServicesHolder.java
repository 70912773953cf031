/*
 * Holds one M2Services reference for whoever needs it.
 */
package tech.garlevik.services;

public final class ServicesHolder {
    public final M2Services services;

    public ServicesHolder(M2Services services) {
        this.services = services;
    }
}
