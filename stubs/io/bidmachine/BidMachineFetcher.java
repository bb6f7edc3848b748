// Stand-in for the BidMachine fetcher: it fetches nothing.
package io.bidmachine;

public final class BidMachineFetcher {

    public static Object a(AdRequest request) {
        return null;
    }
}
