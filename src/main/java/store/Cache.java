package store;

/**
 * A cache of values of one type, as a module provides it.
 */
public class Cache<T> {
}
