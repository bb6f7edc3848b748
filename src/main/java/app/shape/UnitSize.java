/*
 * Holds a shared constant pair with both components equal to 1.0.
 */
package app.shape;

import i2.FloatPair;

import org.jetbrains.annotations.NotNull;

public final class UnitSize {
    @NotNull
    public static final FloatPair DEFAULT_SIZE = new FloatPair(1.0f, 1.0f);
}
