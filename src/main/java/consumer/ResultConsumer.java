package consumer;

/**
 * Takes a result.
 */
public interface ResultConsumer {
    void accept(Object value);
}
