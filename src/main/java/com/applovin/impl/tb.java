package com.applovin.impl;

import app.speedtest.SpeedTester;

import speedmodel.SpeedSample;

/**
 * Task by type: 1 hands the speed tester's listener (target is the tester) the ip and location
 * the trace request found; either may be null.
 */
public final class tb implements Runnable {
    public final Object target;
    public final String first;
    public final int type;
    public final String second;

    public tb(Object target, String first, int type, String second) {
        this.target = target;
        this.first = first;
        this.type = type;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                SpeedTester tester = (SpeedTester) target;
                if (tester.mListener == null) {
                    return;
                }
                SpeedSample sample = new SpeedSample();
                sample.networkName = first;
                sample.location = second;
                tester.mListener.onResult(sample);
                break;
        }
    }
}
