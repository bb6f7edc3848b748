package util;

/** Receives one value, such as a presenter once it is available. */
public interface ResultConsumer<T> {
    void accept(T value);
}
