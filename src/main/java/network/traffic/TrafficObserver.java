/*
 * Receives each rate sample TrafficMonitor publishes from its sampling thread.
 */
package network.traffic;

import speed.TrafficStats2;

public interface TrafficObserver {

    void onSpeedUpdate(TrafficStats2 trafficStats);
}
