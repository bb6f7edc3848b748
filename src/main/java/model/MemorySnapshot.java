package model;

/** The device memory at one moment, in bytes. */
public class MemorySnapshot {

    public final long totalMemory;
    public final long availableMemory;

    public MemorySnapshot(long totalMemory, long availableMemory) {
        this.totalMemory = totalMemory;
        this.availableMemory = availableMemory;
    }
}
