package app.shape;

import app.graphics.DrawingCanvas;

/**
 * A drawing area: its canvas and its size packed into a long.
 */
public interface KyberShape {
    DrawingCanvas getCanvas();

    long getSize();

    void setSize(long size);
}
