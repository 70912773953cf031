/*
 * Stand-in for a RevenueCat entitlement. The billing stand-in never grants one.
 */
package com.revenuecat.purchases;

import java.util.Date;

public final class EntitlementInfo {
    private EntitlementInfo() {
    }

    public boolean isActive() {
        return false;
    }

    public boolean getWillRenew() {
        return false;
    }

    public String getPeriodType() {
        return "NORMAL";
    }

    public Date getExpirationDate() {
        return null;
    }
}
