/*
 * Stand-in for RevenueCat's store transaction. The billing stand-in never completes one.
 */
package com.revenuecat.purchases.models;

public final class StoreTransaction {
    private StoreTransaction() {
    }

    public String getOrderId() {
        return null;
    }
}
