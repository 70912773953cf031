/*
 * Stand-in for RevenueCat's store product.
 */
package com.revenuecat.purchases.models;

/**
 * A final class here, whereas RevenueCat's StoreProduct is an interface.
 */
public final class StoreProduct {
    private final String id;
    private final Price price;
    private final SubscriptionOption defaultOption;

    public StoreProduct(String id, Price price, SubscriptionOption defaultOption) {
        this.id = id;
        this.price = price;
        this.defaultOption = defaultOption;
    }

    public String getId() {
        return id;
    }

    public Price getPrice() {
        return price;
    }

    public SubscriptionOption getDefaultOption() {
        return defaultOption;
    }
}
