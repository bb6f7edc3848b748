// Stand-in for a piece of the BidMachine SDK: its scheduled steps have nothing to do.
package io.bidmachine;

public final class v0_2 {

    public static final class b_2 {

        public static void a() {
        }

        public static void b() {
        }
    }
}
