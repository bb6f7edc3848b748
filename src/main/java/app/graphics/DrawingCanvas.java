package app.graphics;

/**
 * A canvas that clips and moves its origin.
 */
public interface DrawingCanvas {
    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void translate(float dx, float dy);
}
