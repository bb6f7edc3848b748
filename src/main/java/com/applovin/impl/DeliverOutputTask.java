package com.applovin.impl;

import v4.Holder;
import v4.Output;

/** Task by type: 2 hands an output value to its holder on the holder's own thread. */
public final class DeliverOutputTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DeliverOutputTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            default:
                ((Holder) first).deliver((Output.Value) second);
                break;
        }
    }
}
