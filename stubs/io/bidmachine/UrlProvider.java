// Stand-in for the BidMachine SDK's url provider: its lazy values hold nothing.
package io.bidmachine;

public final class UrlProvider {

    private UrlProvider() {
    }

    public static Object a(String url) {
        return null;
    }
}
