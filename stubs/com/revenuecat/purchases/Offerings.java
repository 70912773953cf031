/*
 * Stand-in for RevenueCat's offerings by identifier.
 */
package com.revenuecat.purchases;

import java.util.Map;

/**
 * Keeps only the map of all offerings; unlike RevenueCat, it has no current offering.
 */
public final class Offerings {
    private final Map<String, Offering> all;

    Offerings(Map<String, Offering> all) {
        this.all = all;
    }

    public Map<String, Offering> getAll() {
        return all;
    }
}
