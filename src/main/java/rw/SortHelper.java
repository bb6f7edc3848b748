package rw;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.key.AppInfoKey;

import nw.AppSizeManager;

/**
 * Orders the app manager's lists by the value each tab shows: name, install date, size or last
 * use.
 */
public final class SortHelper {
    public static final int TYPE_NAME = 0;
    public static final int TYPE_DATE = 1;
    public static final int TYPE_SIZE = 2;
    public static final int TYPE_LAST_USED = 3;

    /** Told by a page when the user ticked or unticked one of its apps. */
    public interface Callback {
        void onAppsChanged();
    }

    /** Sorts the list in place; lastUsedTimes is read only for the last-used order. */
    public static void sort(List<AppInfoKey> apps, int type, boolean ascending, Map<String, Long> lastUsedTimes) {
        Comparator<AppInfoKey> comparator;
        switch (type) {
            case TYPE_DATE:
                comparator = (a, b) -> Long.compare(a.timestamp, b.timestamp);
                break;
            case TYPE_SIZE:
                AppSizeManager sizeManager = AppSizeManager.getInstance();
                comparator = (a, b) -> Long.compare(sizeManager.getAppSize(a.packageName), sizeManager.getAppSize(b.packageName));
                break;
            case TYPE_LAST_USED:
                comparator = (a, b) -> Long.compare(lastUsedTime(lastUsedTimes, a), lastUsedTime(lastUsedTimes, b));
                break;
            default:
                comparator = (a, b) -> a.sortKey.compareTo(b.sortKey);
                break;
        }
        Collections.sort(apps, ascending ? comparator : comparator.reversed());
    }

    private static long lastUsedTime(Map<String, Long> lastUsedTimes, AppInfoKey app) {
        Long time = lastUsedTimes == null ? null : lastUsedTimes.get(app.packageName);
        return time == null ? 0L : time;
    }
}
