package app.unit;

/**
 * The layout direction a node is drawn in.
 */
public enum Direction {
    Ltr,
    Rtl
}
