/*
 * An immutable value of four integer edge insets, with field-by-field equality, matching hashing
 * and a readable string.
 */
package app.misc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Insets {
   public final int bottom;
   public final int left;
   public final int right;
   public final int top;

   public Insets(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Insets)) {
         return false;
      } else {
         Insets that = (Insets)other;
         if (this.left != that.left) {
            return false;
         } else if (this.top != that.top) {
            return false;
         } else if (this.right != that.right) {
            return false;
         } else {
            return this.bottom == that.bottom;
         }
      }
   }

   public int hashCode() {
      // Folds left, top, right and bottom in that order with multiplier 31. For left 1, top 2,
      // right 3 and bottom 4 this gives ((31 + 2) * 31 + 3) * 31 + 4 = 31810.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @NotNull
   public String toString() {
      // The string's prefix reads InsetsValues, not the class name.
      StringBuilder builder = new StringBuilder("InsetsValues(left=");
      builder.append(this.left);
      builder.append(", top=");
      builder.append(this.top);
      builder.append(", right=");
      builder.append(this.right);
      builder.append(", bottom=");
      builder.append(this.bottom);
      builder.append(')');
      return builder.toString();
   }
}
