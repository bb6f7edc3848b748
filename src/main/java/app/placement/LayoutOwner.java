package app.placement;

/**
 * The owner that lays out and draws a tree of layout nodes.
 */
public interface LayoutOwner {
}
