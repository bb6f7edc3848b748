/*
 * A Runnable that only calls v0_2.b_2.a() when run.
 */
package io.bidmachine;

public final class w0_2 implements Runnable {
    @Override
    public final void run() {
        v0_2.b_2.a();
    }
}
