/*
 * A Runnable that only calls v0_2.b_2.b() when run.
 */
package io.bidmachine;

public final class x0_2 implements Runnable {
    @Override
    public final void run() {
        v0_2.b_2.b();
    }
}
