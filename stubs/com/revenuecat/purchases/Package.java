/*
 * Stand-in for a RevenueCat package: its identifier and product.
 */
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

/**
 * Keeps only the identifier and product; RevenueCat's package type and offering are absent.
 */
public final class Package {
    private final String identifier;
    private final StoreProduct product;

    Package(String identifier, StoreProduct product) {
        this.identifier = identifier;
        this.product = product;
    }

    public String getIdentifier() {
        return identifier;
    }

    public StoreProduct getProduct() {
        return product;
    }
}
