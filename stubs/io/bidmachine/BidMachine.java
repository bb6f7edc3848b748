// Stand-in for the BidMachine SDK entry point: it initializes nothing, so its lazy values hold nothing.
package io.bidmachine;

import android.content.Context;

public final class BidMachine {

    public static Object a(String key) {
        return null;
    }

    public static void b(BidTokenCallback callback, Context context, AdPlacementConfig config) {
    }

    public static Object e(String key) {
        return null;
    }

    public static Object f(String key) {
        return null;
    }

    public static Object g(String key) {
        return null;
    }

    public static Object h(Boolean flag) {
        return null;
    }

    public static Object j(String key, boolean flag) {
        return null;
    }
}
