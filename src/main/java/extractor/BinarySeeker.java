package extractor;

/** Seeking by binary search over a stream. */
public final class BinarySeeker {

    /** Converts a seek time to the target value the search looks for. */
    public interface TimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
