package groupadapter;

/** Where a row of an expandable list stands: a group's header row or a child row of a group. */
public final class ScreenshotGroupPosition {
    public static final int CHILD = 1;

    public static final int GROUP = 2;

    /** GROUP for a header row, CHILD for a child row. */
    public final int type;

    public final int groupIndex;

    /** The child's index within its group; -1 for a header row. */
    public final int childIndex;

    public ScreenshotGroupPosition(int type, int groupIndex, int childIndex) {
        this.type = type;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }
}
