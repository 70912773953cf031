/*
 * Stand-in for a RevenueCat offering: its packages in catalog order.
 */
package com.revenuecat.purchases;

import java.util.List;

public final class Offering {
    private final List<Package> packages;

    Offering(List<Package> packages) {
        this.packages = packages;
    }

    public List<Package> getAvailablePackages() {
        return packages;
    }

    /** The package with that identifier, or null. */
    public Package getPackage(String identifier) {
        for (Package pkg : packages) if (pkg.getIdentifier().equals(identifier)) return pkg;
        return null;
    }
}
