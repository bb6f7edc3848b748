// Stand-in for the Singular attribution SDK (com.singular.sdk:singular_sdk).
package com.singular.sdk;

/** The revenue of one ad impression. */
public class SingularAdData {
    final String adPlatform;
    final String currency;
    final double revenue;

    public SingularAdData(String adPlatform, String currency, double revenue) {
        this.adPlatform = adPlatform;
        this.currency = currency;
        this.revenue = revenue;
    }

    @Override
    public String toString() {
        return "SingularAdData{adPlatform=" + adPlatform + ", currency=" + currency + ", revenue=" + revenue + "}";
    }
}
