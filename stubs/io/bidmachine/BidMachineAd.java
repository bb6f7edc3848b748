// Stand-in for the BidMachine ad base: it loads nothing, so its lazy values hold nothing.
package io.bidmachine;

public abstract class BidMachineAd {

    public static Object a(BidMachineAd ad, String key) {
        return null;
    }
}
