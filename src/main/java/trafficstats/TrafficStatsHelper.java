package trafficstats;

/**
 * Reads the system's traffic stats. The application registers its log tag at start.
 */
public final class TrafficStatsHelper {
    private TrafficStatsHelper() {
    }
}
