package functions;

/** Takes a value and acts on it. */
public interface ValueConsumer<T> {

    void accept(T value);
}
