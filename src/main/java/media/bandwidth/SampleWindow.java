package media.bandwidth;

import java.util.ArrayList;

/**
 * The recent bandwidth samples, each weighted by the bytes it moved; the estimate is read as a
 * weighted percentile of them.
 */
public final class SampleWindow {
    /** Sorted by index while -1, by value otherwise. */
    public int currentSortOrder = -1;

    public final ArrayList<long[]> samples = new ArrayList<>();

    public int nextSampleIndex;

    public int totalWeight;
}
