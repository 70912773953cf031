/*
 * Stand-in for RevenueCat's error codes, with their descriptions.
 */
package com.revenuecat.purchases;

/**
 * Only three of RevenueCat's error codes, which has many more.
 */
public enum PurchasesErrorCode {
    StoreProblemError("There was a problem with the store."),
    PaymentPendingError("The payment is pending."),
    ConfigurationError("There is an issue with your configuration.");

    final String description;

    PurchasesErrorCode(String description) {
        this.description = description;
    }
}
