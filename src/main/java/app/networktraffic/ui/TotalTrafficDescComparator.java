package app.networktraffic.ui;

import java.util.Comparator;

import trafficmodel.AppTrafficInfo;

/**
 * Comparator used by {@link AppTrafficAdapter#updateSortMode} for sort mode 2.
 *
 * <p>Orders {@code AppTrafficInfo} entries descending by {@code totalBytes}.
 */
public final class TotalTrafficDescComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppTrafficInfo first = (AppTrafficInfo) o1;
        AppTrafficInfo second = (AppTrafficInfo) o2;
        // Second before first gives descending order. Long.compare avoids the overflow risk of
        // subtracting two long byte counts.
        return Long.compare(second.totalBytes, first.totalBytes);
    }
}
