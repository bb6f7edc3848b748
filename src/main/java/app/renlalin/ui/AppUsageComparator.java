/*
 * Orders AppUsageInfo items by usageTime, largest first, by comparing b against a; equal times
 * compare as 0.
 */
package app.renlalin.ui;

import model.AppUsageInfo;

import java.util.Comparator;

public final class AppUsageComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        AppUsageInfo a = (AppUsageInfo) o1;
        AppUsageInfo b = (AppUsageInfo) o2;
        return Long.compare(b.usageTime, a.usageTime);
    }
}
