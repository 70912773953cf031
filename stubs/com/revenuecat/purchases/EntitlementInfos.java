/*
 * Stand-in for RevenueCat's entitlements by identifier.
 */
package com.revenuecat.purchases;

import java.util.HashMap;
import java.util.Map;

public final class EntitlementInfos {
    private final Map<String, EntitlementInfo> all = new HashMap<>();

    /** The active entitlements: the billing stand-in grants none. */
    public Map<String, EntitlementInfo> getActive() {
        return all;
    }

    public EntitlementInfo get(String identifier) {
        return all.get(identifier);
    }
}
