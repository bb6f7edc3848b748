// Stand-in for an AppLovin SDK network internal: it sends nothing.
package com.applovin.impl.sdk.network;

public final class b_2 {

    public static void d(b_2 request) {
    }
}
