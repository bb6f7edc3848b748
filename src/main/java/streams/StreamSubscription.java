package streams;

/**
 * A subscriber's link to its source: asks for more items or stops them.
 */
public interface StreamSubscription {
    void request(long count);

    void cancel();
}
