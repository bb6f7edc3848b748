package a9;

/**
 * Holds the user segment the ads currently run under, or null while none is assigned.
 */
public final class SegmentManager {
    private static final SegmentManager INSTANCE = new SegmentManager();

    public volatile Segment currentSegment;

    private SegmentManager() {
    }

    public static SegmentManager getInstance() {
        return INSTANCE;
    }
}
