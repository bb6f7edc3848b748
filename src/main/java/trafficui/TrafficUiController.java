package trafficui;

/**
 * Drives the network traffic screens. The application registers its log tag at start.
 */
public final class TrafficUiController {
    private TrafficUiController() {
    }
}
