// Stand-in for a piece of the BidMachine SDK: its lazy values hold nothing.
package io.bidmachine;

public final class m1_2 {

    public static Object a(String key) {
        return null;
    }

    public static final class b_2 {

        public static Object a(BidToken token) {
            return null;
        }
    }
}
