/*
 * Declares a count and a total computed from a density, each with a variant that also takes a
 * layout direction.
 */
package app.misc;

import org.jetbrains.annotations.NotNull;

import units.Density;
import units.LayoutDirection;

public interface CountProvider {
   int getCount(@NotNull Density density);

   int getCountWith(@NotNull Density density, @NotNull LayoutDirection layoutDirection);

   int getTotal(@NotNull Density density);

   int getTotalWith(@NotNull Density density, @NotNull LayoutDirection layoutDirection);
}
