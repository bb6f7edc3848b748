/*
 * Applies clipping, inset and translation steps to a shape's canvas, and keeps the shape's stored
 * size matched to any insets.
 */
package app.shape;

import a1.PackedSize;
import sidemessage.SideMessageTypes;

import app.graphics.DrawingCanvas;

public final class ShapeBounds {
    public final KyberShape shape;

    public ShapeBounds(KyberShape shape) {
        this.shape = shape;
    }

    public final void setBounds(float f, float f2, float f3, float f4, int i) {
        this.shape.getCanvas().clipRect(f, f2, f3, f4, i);
    }

    // Shrinks the size by the given insets and moves the origin to the top-left inset.
    public final void resize(float f, float f2, float f3, float f4) {
        KyberShape shape = this.shape;
        DrawingCanvas canvas = shape.getCanvas();
        // The insets are left, top, right, bottom: a 100 by 50 size with insets 10, 5, 20, 5
        // becomes 70 by 40.
        long size = SideMessageTypes.pack(PackedSize.width(shape.getSize()) - (f3 + f), PackedSize.height(shape.getSize()) - (f4 + f2));
        // A negative result throws before any state changes, so the size and canvas stay as they
        // were.
        if (PackedSize.width(size) >= 0.0f && PackedSize.height(size) >= 0.0f) {
            shape.setSize(size);
            canvas.translate(f, f2);
            return;
        }
        throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
    }

    public final void translate(float f, float f2) {
        this.shape.getCanvas().translate(f, f2);
    }
}
