package functions;

/** Maps a value to another. */
public interface ValueMapper<T, R> {

    R apply(T value);
}
