package storagemodel;

/**
 * Total and free bytes of the device storage, {@link space.SpaceSummary} under this name.
 */
public class SpaceSummary extends space.SpaceSummary {

    public SpaceSummary(long totalSize, long freeSize) {
        super(totalSize, freeSize);
    }
}
