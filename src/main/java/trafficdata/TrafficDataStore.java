package trafficdata;

/**
 * Stores the apps' network traffic. The application registers its log tag at start.
 */
public final class TrafficDataStore {
    private TrafficDataStore() {
    }
}
