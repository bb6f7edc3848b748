// Stand-in for IronSource SDK internals (com.ironsource.sdk:mediationsdk).
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

/** The SDK's thread helper. */
public class IronSourceThreadManager {
    /** Runs a task for a caller that waits on the latch until it is done. */
    public static void b(Runnable task, CountDownLatch latch) {
        task.run();
        latch.countDown();
    }
}
