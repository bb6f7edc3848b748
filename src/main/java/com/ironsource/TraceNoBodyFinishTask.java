package com.ironsource;

import app.speedtest.SpeedTester;

/**
 * Task by type: 1 tells the speed tester's listener (target is the tester) that the trace request
 * gave up, so the test has nothing more to report.
 */
public final class TraceNoBodyFinishTask implements Runnable {
    public final Object target;
    public final int type;

    public TraceNoBodyFinishTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((SpeedTester) target).mListener.onFinish();
                break;
        }
    }
}
