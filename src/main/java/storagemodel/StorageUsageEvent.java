package storagemodel;

/**
 * Posted when the storage usage has been measured anew.
 */
public final class StorageUsageEvent {
    public final SpaceSummary summary;

    public StorageUsageEvent(SpaceSummary summary) {
        this.summary = summary;
    }
}
