/*
 * Base for painters that draw into a PaintHandle with a given alpha over an area given as a packed
 * long size.
 */
package app.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class ShaderPainter {
    public ShaderPainter() {
        int unused = geometry.GeometryConstants.SENTINEL;
    }

    public abstract void draw(float alpha, long size, @NotNull PaintHandle paint);
}
