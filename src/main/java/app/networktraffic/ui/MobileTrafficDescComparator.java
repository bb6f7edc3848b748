package app.networktraffic.ui;

import java.util.Comparator;

import trafficmodel.AppTrafficInfo;

/**
 * Comparator used by {@link app.networktraffic.ui.AppTrafficAdapter#updateSortMode} for sort mode 0.
 *
 * <p>Orders {@code AppTrafficInfo} entries descending by {@code mobileBytes}.
 */
public final class MobileTrafficDescComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppTrafficInfo first = (AppTrafficInfo) o1;
        AppTrafficInfo second = (AppTrafficInfo) o2;
        // Reversed arguments give descending order. Long.compare stays correct where subtracting
        // two large long values would overflow.
        return Long.compare(second.mobileBytes, first.mobileBytes);
    }
}
