package app.networktraffic.ui;

import java.util.Comparator;

import trafficmodel.AppTrafficInfo;

/**
 * Comparator used by {@link app.networktraffic.ui.AppTrafficAdapter#updateSortMode} for sort mode 1.
 *
 * <p>Orders {@code AppTrafficInfo} entries descending by {@code wifiBytes}.
 */
public final class TrafficDescComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppTrafficInfo first = (AppTrafficInfo) o1;
        AppTrafficInfo second = (AppTrafficInfo) o2;
        // Arguments are swapped to get descending order. Long.compare avoids the overflow that
        // subtracting two longs could cause.
        return Long.compare(second.wifiBytes, first.wifiBytes);
    }
}
