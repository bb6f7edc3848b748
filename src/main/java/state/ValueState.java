package state;

/**
 * A value held as state, read with getValue.
 */
public interface ValueState<T> {
    T getValue();
}
