/*
 * Stand-in for RevenueCat's cache policy for customer info.
 */
package com.revenuecat.purchases;

public enum CacheFetchPolicy {
    FETCH_CURRENT
}
