package state;

/**
 * A state value its holder may replace.
 */
public interface MutableState<T> extends ValueState<T> {
}
