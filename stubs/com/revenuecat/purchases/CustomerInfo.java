/*
 * Stand-in for RevenueCat's customer info: entitlements and one-time purchases. The billing
 * stand-in never bills, so both stay empty.
 */
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.Transaction;

import java.util.ArrayList;
import java.util.List;

public final class CustomerInfo {
    private final EntitlementInfos entitlements = new EntitlementInfos();
    private final List<Transaction> transactions = new ArrayList<>();

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }

    public List<Transaction> getNonSubscriptionTransactions() {
        return transactions;
    }
}
