/*
 * Turns a packed long color and an int blend mode into a platform BlendModeColorFilter, converting
 * the color to ARGB and the mode to its platform value first.
 */
package app.graphics;

import android.graphics.BlendModeColorFilter;

import org.jetbrains.annotations.NotNull;

public final class ColorFilterFactory {
    @NotNull
    public static final ColorFilterFactory INSTANCE = new ColorFilterFactory();

    @NotNull
    public final BlendModeColorFilter createColorFilter(long color, int blendMode) {
        // The support check runs before either conversion or construction.
        BlendModeFilterSupport.check();
        return BlendModeFilters.create(ColorConversions.toArgb(color), BlendModeMapping.toPlatform(blendMode));
    }
}
