package app.graphics;

/**
 * Where a node renderer draws its content.
 */
public interface DrawTarget {
}
