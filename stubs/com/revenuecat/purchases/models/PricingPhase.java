/*
 * Stand-in for RevenueCat's pricing phase.
 */
package com.revenuecat.purchases.models;

/**
 * Carries only the billing period; RevenueCat's pricing phase also has a price.
 */
public final class PricingPhase {
    private final Period billingPeriod;

    public PricingPhase(Period billingPeriod) {
        this.billingPeriod = billingPeriod;
    }

    public Period getBillingPeriod() {
        return billingPeriod;
    }
}
