/*
 * Stand-in for RevenueCat's purchase parameters: the package to buy.
 */
package com.revenuecat.purchases;

import android.app.Activity;

/**
 * The builder drops the activity, which RevenueCat uses for the billing screen, and keeps only the
 * package.
 */
public final class PurchaseParams {
    final Package pkg;

    private PurchaseParams(Package pkg) {
        this.pkg = pkg;
    }

    public static final class Builder {
        private final Package pkg;

        public Builder(Activity activity, Package pkg) {
            this.pkg = pkg;
        }

        public PurchaseParams build() {
            return new PurchaseParams(pkg);
        }
    }
}
