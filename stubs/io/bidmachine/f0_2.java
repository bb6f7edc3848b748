// Stand-in for a piece of the BidMachine SDK: its lazy values hold nothing.
package io.bidmachine;

public final class f0_2 {

    public static Object a(m_2 owner) {
        return null;
    }
}
