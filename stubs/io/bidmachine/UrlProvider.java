// Stand-in for the BidMachine SDK's url provider: hands the url back as given.
package io.bidmachine;

public final class UrlProvider {

    private UrlProvider() {
    }

    public static Object a(String url) {
        return url;
    }
}
