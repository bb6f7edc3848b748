// Stand-in for the Google Play Install Referrer Library (com.android.installreferrer:installreferrer).
package com.android.installreferrer.api;

/** The install referrer. */
public class ReferrerDetails {
    private final String installReferrer;

    ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
