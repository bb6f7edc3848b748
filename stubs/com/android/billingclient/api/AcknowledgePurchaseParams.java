// Stand-in for Google Play Billing Library (com.android.billingclient:billing).
package com.android.billingclient.api;

/** The purchase token to acknowledge. */
public final class AcknowledgePurchaseParams {
    final String purchaseToken;

    AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
