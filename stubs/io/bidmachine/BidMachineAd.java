// Stand-in for the BidMachine ad base: it loads nothing, so its lazy values hold nothing.
package io.bidmachine;

public abstract class BidMachineAd {

    public static Object a(BidMachineAd ad, String key) {
        return null;
    }

    /** Stand-in for the ad's listener relay: with no ad loaded there is nothing to relay. */
    public static final class d {

        public static void d(d relay, io.bidmachine.utils.BMError error) {
        }
    }
}
