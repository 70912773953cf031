/*
 * Stand-in for RevenueCat's error: a code, its message and the store's underlying message.
 */
package com.revenuecat.purchases;

public final class PurchasesError {
    private final PurchasesErrorCode code;
    private final String underlyingErrorMessage;

    public PurchasesError(PurchasesErrorCode code, String underlyingErrorMessage) {
        this.code = code;
        this.underlyingErrorMessage = underlyingErrorMessage;
    }

    public PurchasesErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return code.description;
    }

    public String getUnderlyingErrorMessage() {
        return underlyingErrorMessage;
    }
}
