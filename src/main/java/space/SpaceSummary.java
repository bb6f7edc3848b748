package space;

/**
 * Total and free bytes of the device storage.
 */
public class SpaceSummary {
    public final long totalSize;
    public final long freeSize;

    public SpaceSummary(long totalSize, long freeSize) {
        this.totalSize = totalSize;
        this.freeSize = freeSize;
    }
}
