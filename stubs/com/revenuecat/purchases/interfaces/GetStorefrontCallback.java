/*
 * Stand-in for RevenueCat's storefront callback.
 */
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.PurchasesError;

public interface GetStorefrontCallback {
    void onReceived(String storefrontCountryCode);

    void onError(PurchasesError error);
}
