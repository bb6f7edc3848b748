package app.placement;

/**
 * Told where a layout node was placed once its layout is done.
 */
public interface PositionedListener {
    void onPositioned(Coordinates coordinates);
}
