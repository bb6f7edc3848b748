/*
 * Holds one object, b, for three callbacks: setting the device model on a builder, and two
 * listener events chosen by a.
 */
package io.bidmachine;

import analytics.Dispatcher;

import com.explorestack.protobuf.adcom.Context;

import eventdispatch.ActionQueue;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class u1_2 implements Executable, ListenerSet.Event, ActionQueue.Action {
    public final int a;
    public final Object b;

    public u1_2(Object o, int i) {
        a = i;
        b = o;
    }

    // Selects variant 2; only the second argument is kept.
    public u1_2(Dispatcher.EventStamp eventStamp, Object b, long time) {
        // Because a is always 2 here, invoke takes the default branch for instances built this
        // way.
        a = 2;
        this.b = b;
    }

    @Override
    public void execute(Object o) {
        ((Context.Device.Builder) b).setModel((String) o);
    }

    @Override
    public void invoke(Object o) {
        switch (a) {
            case 1:
                io.bidmachine.media3.exoplayer.m0_2.g((io.bidmachine.media3.exoplayer.m0_2) b, (Player.Listener) o);
                return;
            default:
                {
                    ((Dispatcher) o).getClass();
                    return;
                }
        }
    }
}
