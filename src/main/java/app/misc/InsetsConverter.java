/*
 * Copies the four edges of an AndroidX Insets into this package's own Insets value.
 */
package app.misc;

import org.jetbrains.annotations.NotNull;

public final class InsetsConverter {
   @NotNull
   public static final Insets convert(@NotNull androidx.core.graphics.Insets insets) {
      return new Insets(insets.left, insets.top, insets.right, insets.bottom);
   }
}
