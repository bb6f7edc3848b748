/*
 * Contract for an object that draws a layout node's content and maps positions and bounds between
 * coordinate spaces. It also has lifecycle calls for reuse with a new wrapper, invalidation and
 * destruction.
 */
package app.layout;

import app.geometry.MutableBounds;
import app.graphics.DrawTarget;
import app.graphics.ShaderFactory;
import app.unit.Direction;
import app.unit.Scale;
import functions.NullaryFunction;

import org.jetbrains.annotations.NotNull;

public interface NodeRenderer {

    boolean contains(long position);

    void update();

    void reuse(@NotNull NodeWrapper wrapper, @NotNull NullaryFunction nullaryFunction);

    void mapRect(@NotNull MutableBounds bounds, boolean inverse);

    void destroy();

    /**
     * The inverse flag asks for the opposite direction of the mapping, as it does on mapRect.
     */
    long mapPosition(long position, boolean inverse);

    void render(@NotNull DrawTarget drawTarget);

    void updateProperties(float scaleX, float scaleY, float alpha, float translationX, float translationY, long origin, @NotNull ShaderFactory shaderFactory, boolean clip, long ambientColor, long spotColor, @NotNull Direction direction, @NotNull Scale scale);

    void invalidate();

    void setSize(long size);

    void setPosition(long position);
}
