/*
 * Immutable shadow description made of a packed color, a packed offset and a blur radius, with
 * value-based equals, hashCode and toString. DEFAULT uses a fixed ARGB color, the default offset
 * and no blur.
 */
package app.graphics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Shadow {

    @NotNull
    public static final Shadow DEFAULT = new Shadow(ColorConversions.fromArgb(4278190080L), geometry.OffsetValue.DEFAULT, 0.0f);

    public final long color;

    public final long offset;

    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) obj;
        // Color and offset go through their value helpers instead of being compared as raw longs;
        // blurRadius is compared with float ==.
        return ColorValue.equalsValue(this.color, shadow.color) && geometry.OffsetValue.equalsValue(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius;
    }

    @Override
    public final int hashCode() {
        int unused = ColorValue.SENTINEL;
        // The hash passes the offset to a helper along with the color hash times 31 and the
        // multiplier 31, then adds blurRadius's hash, so all three fields feed into the result.
        return Float.hashCode(this.blurRadius) + com.applovin.impl.sdk.nativeAd.d_2.a(this.offset, Long.hashCode(this.color) * 31, 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // The string takes the form Shadow(color=..., offset=..., blurRadius=...); the final
        // helper call appends blurRadius and the closing parenthesis.
        StringBuilder builder = new StringBuilder("Shadow(color=");
        builder.append((Object) ColorValue.describe(this.color));
        builder.append(", offset=");
        builder.append((Object) geometry.OffsetValue.describe(this.offset));
        builder.append(", blurRadius=");
        return strings.StringBuilders.appendAndClose(builder, this.blurRadius, ')');
    }
}
