// Stand-in for a piece of the BidMachine SDK: its lazy values hold nothing.
package io.bidmachine;

public final class t2_2 {

    public static Object b(String key) {
        return null;
    }

    public static Object d(String key) {
        return null;
    }

    public static Object e(NetworkConfig config) {
        return null;
    }
}
