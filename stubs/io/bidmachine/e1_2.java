// Stand-in for the BidMachine SDK state holder: never in test mode.
package io.bidmachine;

public final class e1_2 {
    private static final e1_2 INSTANCE = new e1_2();

    public static e1_2 get() {
        return INSTANCE;
    }

    public boolean isTestMode() {
        return false;
    }
}
