package app.data;

/**
 * The key of an entry in a StateHolder's state map.
 */
public interface StateKey {
}
