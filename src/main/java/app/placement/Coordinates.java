package app.placement;

/**
 * The placed position and size of a layout node.
 */
public interface Coordinates {
}
