/*
 * Groups scan results into five lists. getTotalCount adds the sizes of four lists and leaves out
 * otherItems, which count then adds. Every list must be non-null before either method is called.
 */
package scan.model;

import java.util.ArrayList;

public final class ScanResultSet {
    public ArrayList fileItems;
    public ArrayList appItems;
    public ArrayList cacheItems;
    public ArrayList residualItems;
    public ArrayList otherItems;

    public final int getTotalCount() {
        return residualItems.size() + cacheItems.size() + appItems.size() + fileItems.size();
    }

    /**
     * Every item of the result, otherItems included.
     */
    public final int count() {
        return getTotalCount() + otherItems.size();
    }
}
