package trafficdata;

/**
 * Collects the apps' network traffic. The application registers its log tag at start.
 */
public final class TrafficDataController {
    private TrafficDataController() {
    }
}
