/*
 * Single-method contract for producing a ShaderOutput from a packed size, a tile mode and a color
 * space.
 */
package app.graphics;

import org.jetbrains.annotations.NotNull;

import unit.ColorSpaceSpec;
import unit.TileSpec;

public interface ShaderFactory {
    @NotNull
    ShaderOutput createShader(long size, @NotNull TileSpec tileMode, @NotNull ColorSpaceSpec colorSpace);
}
