// Stand-in for the BidMachine visibility tracker: it tracks nothing, so its lazy values hold nothing.
package io.bidmachine.internal.utils.visibility;

public final class VisibilityTrackerImpl {

    public static Object f(String key) {
        return null;
    }

    public static Object k(Object target) {
        return null;
    }
}
