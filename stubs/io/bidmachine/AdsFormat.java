// Stand-in for the BidMachine ad formats.
package io.bidmachine;

public enum AdsFormat {
    Banner,
    Interstitial,
    Rewarded,
    Native
}
