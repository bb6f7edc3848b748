/*
 * Immutable wrapper around an int style code, compared and hashed by that code alone; toString
 * names 0 as Normal, 1 as Italic and any other value as Invalid.
 */
package app.data;

import org.jetbrains.annotations.NotNull;

public final class FontStyle {
    /**
     * Not range-checked: new FontStyle(5) equals another FontStyle(5) yet prints Invalid.
     */
    public final int style;

    public FontStyle(int style) {
        this.style = style;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof FontStyle) && this.style == ((FontStyle) other).style;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.style);
    }

    @Override
    @NotNull
    public final String toString() {
        int i = this.style;
        return i == 0 ? "Normal" : i == 1 ? "Italic" : "Invalid";
    }
}
