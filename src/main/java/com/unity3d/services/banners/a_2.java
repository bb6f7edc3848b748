package com.unity3d.services.banners;

import app.speedtest.SpeedTester;

/**
 * Task by type: 3 tells the speed tester's listener (target is the tester) that the trace request
 * failed on the network, so the test has nothing more to report.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int type;

    public a_2(Object target, int type) {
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
