/*
 * Sorts Screenshot objects by timestamp; passing the arguments to Long.compare in swapped order
 * gives descending order.
 */
package calvovia;

import java.util.Comparator;

import ora.lib.screenshotclean.model.Screenshot;

// Orders screenshots newest first.
public final class ScreenshotDateComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((Screenshot) obj2).getTimestamp(), ((Screenshot) obj).getTimestamp());
    }
}
