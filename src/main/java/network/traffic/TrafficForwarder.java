/*
 * Adapts one speed sample for an observer list's forEach: each element is cast to TrafficObserver
 * and given that sample.
 */
package network.traffic;

import java.util.function.Consumer;

import speed.TrafficStats2;

public final class TrafficForwarder implements Consumer {

    public final TrafficStats2 speed;

    public TrafficForwarder(TrafficStats2 speed) {
        this.speed = speed;
    }

    @Override
    public final void accept(Object o) {
        ((TrafficObserver) o).onSpeedUpdate(this.speed);
    }
}
