/*
 * Stand-in for RevenueCat's one-time purchase record. The billing stand-in never makes one.
 */
package com.revenuecat.purchases.models;

public final class Transaction {
    private Transaction() {
    }

    public String getTransactionIdentifier() {
        return null;
    }

    public String getProductIdentifier() {
        return null;
    }
}
