package app.misc;

/**
 * Something that holds a value; EmptyHolder holds none.
 */
public interface Holder {
}
