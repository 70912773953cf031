/*
 * Stand-in for RevenueCat's subscription option: its id and free trial phase.
 */
package com.revenuecat.purchases.models;

public final class SubscriptionOption {
    private final String id;
    private final PricingPhase freePhase;

    public SubscriptionOption(String id, PricingPhase freePhase) {
        this.id = id;
        this.freePhase = freePhase;
    }

    public String getId() {
        return id;
    }

    /** The free trial phase, or null. */
    public PricingPhase getFreePhase() {
        return freePhase;
    }
}
