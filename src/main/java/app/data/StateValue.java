package app.data;

/**
 * The value of an entry in a StateHolder's state map.
 */
public interface StateValue {
}
