// Stand-in for an AppLovin SDK internal: its callbacks load and show nothing.
package com.applovin.impl;

public final class q4_2 {

    public interface a_2 {
    }

    public interface b_2 {
        void a(boolean success, Object first, Object second);
    }

    public static void b(q4_2 target, b_2 callback) {
    }

    public static void d(a_2 target, boolean success, Object first, Object second) {
    }
}
