/*
 * Declares one operation that takes a rectangle and the layout position it belongs to in order to
 * bring it into view, returning a nullable result.
 */
package compose.relocation;

import app.coroutine.UnitValue;

import geometry.Bounds;

import layout.LayoutPosition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RectRequester {

    @Nullable
    public UnitValue bringIntoView(@NotNull Bounds rect, @NotNull LayoutPosition coordinates);
}
